/*
 * Plain declaration for compiling dead code: the array map base that the support-library
 * ObjectArrayMap and MapCollectionsAdapter in app.game build on. It keeps no entries.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

public class SimpleArrayMap<K, V> {
	int[] mHashes = new int[0];
	Object[] mArray = new Object[0];
	int mSize;

	void allocArrays(int size) {
	}

	static void freeArrays(int[] hashes, Object[] array, int size) {
	}

	int indexOf(Object key, int hash) {
		return -1;
	}

	int indexOfNull() {
		return -1;
	}

	int indexOfValue(Object value) {
		return -1;
	}

	public int size() {
		return mSize;
	}

	public boolean isEmpty() {
		return mSize == 0;
	}

	public boolean containsKey(Object key) {
		return false;
	}

	public boolean containsValue(Object value) {
		return false;
	}

	public V get(Object key) {
		return null;
	}

	/**
	 * Keeps nothing and gives null, where the support library's SimpleArrayMap stores the pair and
	 * returns the old value.
	 */
	public V put(K key, V value) {
		return null;
	}

	public V remove(Object key) {
		return null;
	}

	public V removeAt(int index) {
		return null;
	}

	public void clear() {
	}
}
