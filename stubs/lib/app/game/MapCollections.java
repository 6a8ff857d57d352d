/*
 * Plain declaration for compiling dead code: the map views base that the support-library
 * MapCollectionsAdapter and ObjectArrayMap in app.game use. Its views are empty.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class MapCollections {
	Set mEntrySet;
	Set mKeySet;
	Collection mValues;

	protected abstract int colGetSize();

	protected abstract Object colGetEntry(int index, int offset);

	protected abstract int colIndexOfKey(Object key);

	protected abstract int colIndexOfValue(Object value);

	protected abstract Map colGetMap();

	protected abstract void colPut(Object key, Object value);

	protected abstract Object colSetValue(int index, Object value);

	protected abstract void colRemoveAt(int index);

	protected abstract void colClear();

	static final class EntrySet extends AbstractSet {
		/**
		 * The map argument is ignored and the view is always empty, whereas the support library's
		 * MapCollections views read and change the map through the col* methods.
		 */
		EntrySet(MapCollections collections) {
		}

		@Override
		public Iterator iterator() {
			return Collections.emptyIterator();
		}

		@Override
		public int size() {
			return 0;
		}
	}

	static final class KeySet extends AbstractSet {
		KeySet(MapCollections collections) {
		}

		@Override
		public Iterator iterator() {
			return Collections.emptyIterator();
		}

		@Override
		public int size() {
			return 0;
		}
	}

	static final class ValuesCollection extends AbstractCollection {
		ValuesCollection(MapCollections collections) {
		}

		@Override
		public Iterator iterator() {
			return Collections.emptyIterator();
		}

		@Override
		public int size() {
			return 0;
		}
	}
}
