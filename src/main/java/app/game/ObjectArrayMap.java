/*
 * A java.util.Map built on SimpleArrayMap's parallel hash array and interleaved key/value array.
 * It adds a bulk insert and the standard collection views. All three views come from one lazily
 * created MapCollectionsAdapter and are cached on it. Repeated calls return the same objects,
 * which read and write this map directly.
 */
package app.game;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ObjectArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    private MapCollectionsAdapter collections;

    @Override
    public void putAll(Map<? extends K, ? extends V> source) {

        // Grows the arrays once, to the current size plus the source size, before inserting.
        // Duplicate keys overwrite existing ones, so the final size can be below nsize.
        final int osize = mSize;
        final int nsize = osize + source.size();

        if (mHashes.length < nsize) {
            final int[] ohashes = mHashes;
            final Object[] oarray = mArray;
            super.allocArrays(nsize);

            if (mSize > 0) {
                // Copies the hashes and the key/value pairs, two slots per entry. For example, 3
                // entries copy 3 hashes and 6 array slots.
                System.arraycopy(ohashes, 0, mHashes, 0, mSize);
                System.arraycopy(oarray, 0, mArray, 0, mSize << 1);
            }
            // The replaced arrays are passed to freeArrays only after their contents are copied.
            SimpleArrayMap.freeArrays(ohashes, oarray, mSize);
        }

        // Each entry goes through put, which keeps the hashes ordered and replaces values for keys
        // already present.
        for (Map.Entry<? extends K, ? extends V> entry : source.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }

    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {

        // The adapter is created on first use of any view and shared by all three.
        if (collections == null)
            collections = new MapCollectionsAdapter(this);
        MapCollectionsAdapter adapter = collections;
        if (adapter.mEntrySet == null)
            adapter.mEntrySet = new MapCollections.EntrySet(adapter);
        return adapter.mEntrySet;
    }

    @Override
    public Set<K> keySet() {

        if (collections == null)
            collections = new MapCollectionsAdapter(this);
        MapCollectionsAdapter adapter = collections;
        if (adapter.mKeySet == null)
            adapter.mKeySet = new MapCollections.KeySet(adapter);
        return adapter.mKeySet;
    }

    @Override
    public Collection<V> values() {

        if (collections == null)
            collections = new MapCollectionsAdapter(this);
        MapCollectionsAdapter adapter = collections;
        if (adapter.mValues == null)
            adapter.mValues = new MapCollections.ValuesCollection(adapter);
        return adapter.mValues;
    }
}
