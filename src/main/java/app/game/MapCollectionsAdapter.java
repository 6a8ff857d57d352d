/*
 * Implements MapCollections' abstract hooks on an ObjectArrayMap, so the entry, key and value
 * views read and write the map's own storage. Each entry takes two slots in mArray: the key at
 * 2*index and the value at 2*index+1.
 */
package app.game;

final class MapCollectionsAdapter extends MapCollections {
    private ObjectArrayMap map;
    MapCollectionsAdapter(ObjectArrayMap objectArrayMap) {

        this.map = objectArrayMap;
    }

    @Override
    protected final int colGetSize() {

        return this.map.mSize;
    }

    @Override
    protected final Object colGetEntry(int index, int offset) {

        // Offset 0 picks the key and offset 1 the value. For example, index 3 with offset 1 reads
        // mArray[7].
        return this.map.mArray[(index << 1) + offset];
    }

    @Override
    protected final int colIndexOfKey(Object key) {

        // A null key has no hashCode, so it uses the dedicated null lookup.
        return key == null ? this.map.indexOfNull() : this.map.indexOf(key, key.hashCode());
    }

    @Override
    protected final int colIndexOfValue(Object value) {

        return this.map.indexOfValue(value);
    }

    @Override
    protected final ObjectArrayMap colGetMap() {

        return this.map;
    }

    @Override
    protected final void colPut(Object key, Object value) {

        this.map.put(key, value);
    }

    @Override
    protected final Object colSetValue(int index, Object value) {

        // Writes the new value in place and returns the old one, leaving hashes and keys
        // unchanged. For example, index 2 writes mArray[5].
        SimpleArrayMap target = this.map;
        int valueIndex = (index << 1) + 1;
        Object old = target.mArray[valueIndex];
        target.mArray[valueIndex] = value;
        return old;
    }

    @Override
    protected final void colRemoveAt(int index) {

        this.map.removeAt(index);
    }

    @Override
    protected final void colClear() {

        this.map.clear();
    }
}
