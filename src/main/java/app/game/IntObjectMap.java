package app.game;

/**
 * Maps integers to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices.
 */
public class IntObjectMap<E> implements Cloneable
{
  /**
   * Removed entries point at this private sentinel instead of shifting the arrays. It is compared
   * by identity, so no caller value can ever equal it.
   */
  private static final Object DELETED = new Object();

  /**
   * True while at least one DELETED slot lies below size. Every index-based read compacts first,
   * so indices count only live entries.
   */
  private boolean garbage = false;

  /**
   * Creates a new map containing no mappings.
   */
  public IntObjectMap() {
    this(10);
  }

  /**
   * Creates a new map containing no mappings, sized from the given
   * capacity. An initial capacity of 0 uses the shared empty arrays.
   */
  public IntObjectMap(int initialCapacity) {
    if (initialCapacity == 0) {
      keys = ArrayUtils.EMPTY_INT_ARRAY;
      values = ArrayUtils.EMPTY_OBJECT_ARRAY;
    } else {
      // keys and values are always allocated with the same length, and that length is the
      // capacity.
      initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
      keys = new int[initialCapacity];
      values = new Object[initialCapacity];
    }
    size = 0;
  }

  @Override
  public Object clone() {
    return copy();
  }

  /**
   * Returns a copy of this map with its own key and value arrays.
   */
  public IntObjectMap<E> copy() {
    IntObjectMap<E> clone = null;
    try {
      // The copy gets its own arrays, so a put or remove on one map never changes the other. The
      // value objects themselves stay shared.
      clone = (IntObjectMap<E>) super.clone();
      clone.keys = keys.clone();
      clone.values = values.clone();
    } catch (CloneNotSupportedException cnse) {
      /* ignore */
    }
    return clone;
  }

  /**
   * Gets the Object mapped from the specified key, or <code>null</code>
   * if no such mapping has been made.
   */
  public E get(int key) {
    return get(key, null);
  }

  /**
   * Gets the Object mapped from the specified key, or the specified Object
   * if no such mapping has been made.
   */
  public E get(int key, E valueIfKeyNotFound) {
    // The search covers only the first size keys, and a negative result means the key is absent. A
    // key can still be present with a DELETED value, so both checks are needed.
    int i = ArrayUtils.binarySearchInts(keys, size, key);
    if (i < 0 || values[i] == DELETED) {
      return valueIfKeyNotFound;
    } else {
      return (E) values[i];
    }
  }

  /**
   * Removes the mapping from the specified key, if there was any.
   */
  public void remove(int key) {
    // Only marks the slot, so size and sorted order stay the same until gc runs.
    int i = ArrayUtils.binarySearchInts(keys, size, key);
    if (i >= 0) {
      if (values[i] != DELETED) {
        values[i] = DELETED;
        garbage = true;
      }
    }
  }

  /**
   * Alias for {@link #remove(int)}.
   */
  public void delete(int key) {
    remove(key);
  }

  /**
   * Slides live entries down in order, so the keys stay sorted, and nulls the vacated slots.
   * Example: keys [1,2,3] with 2 removed become [1,3] and size 2.
   */
  private void gc() {
    int n = size;
    int o = 0;

    int[] keys = this.keys;
    Object[] values = this.values;

    for (int i = 0; i < n; i++) {
      Object val = values[i];

      if (val != DELETED) {
        if (i != o) {
          keys[o] = keys[i];
          values[o] = val;
          values[i] = null;
        }

        o++;
      }
    }

    garbage = false;
    size = o;
  }

  /**
   * Adds a mapping from the specified key to the specified value,
   * replacing the previous mapping from the specified key if there
   * was one.
   */
  public void put(int key, E value) {
    int i = ArrayUtils.binarySearchInts(keys, size, key);

    if (i >= 0) {
      values[i] = value;
    } else {
      i = ~i;

      // The new key falls between its neighbours, so reusing a DELETED slot at the insertion point
      // keeps the order. Example: [1,2x,5] plus put 3 gives [1,3,5].
      if (i < size && values[i] == DELETED) {
        keys[i] = key;
        values[i] = value;
        return;
      }

      // Compacts only when the arrays are full, trying to make room before growing them.
      if (garbage && size >= keys.length) {
        gc();

        // Search again because indices may have changed.
        i = ~ArrayUtils.binarySearchInts(keys, size, key);
      }

      if (size >= keys.length) {
        int n = ArrayUtils.idealIntArraySize(size + 1);

        int[] nkeys = new int[n];
        Object[] nvalues = new Object[n];

        System.arraycopy(keys, 0, nkeys, 0, keys.length);
        System.arraycopy(values, 0, nvalues, 0, values.length);

        keys = nkeys;
        values = nvalues;
      }

      // Shifts the tail up one place to open slot i. When i equals size, nothing moves.
      if (size - i != 0) {
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
      }

      keys[i] = key;
      values[i] = value;
      size++;
    }
  }

  /**
   * Returns the number of key-value mappings that this map
   * currently stores.
   */
  public int size() {
    if (garbage) {
      gc();
    }

    return size;
  }

  /**
   * Given an index in the range <code>0...size()-1</code>, returns
   * the key from the <code>index</code>th key-value mapping that this
   * map stores.
   *
   * <p>The keys corresponding to indices in ascending order are guaranteed to
   * be in ascending order, e.g., <code>keyAt(0)</code> will return the
   * smallest key and <code>keyAt(size()-1)</code> will return the largest
   * key.</p>
   */
  public int keyAt(int index) {
    if (garbage) {
      gc();
    }
    return keys[index];
  }

  /**
   * Given an index in the range <code>0...size()-1</code>, returns
   * the value from the <code>index</code>th key-value mapping that this
   * map stores.
   *
   * <p>The values corresponding to indices in ascending order are guaranteed
   * to be associated with keys in ascending order, e.g.,
   * <code>valueAt(0)</code> will return the value associated with the
   * smallest key and <code>valueAt(size()-1)</code> will return the value
   * associated with the largest key.</p>
   */
  @SuppressWarnings("unchecked")
  public E valueAt(int index) {
    if (garbage) {
      gc();
    }

    return (E) values[index];
  }

  /**
   * Removes all key-value mappings from this map.
   */
  public void clear() {
    // Nulls the values so they can be collected but keeps the capacity. Stale keys are harmless
    // because size bounds every search.
    int n = size;
    Object[] values = this.values;

    for (int i = 0; i < n; i++) {
      values[i] = null;
    }

    size = 0;
    garbage = false;
  }

  /**
   * {@inheritDoc}
   *
   * <p>This implementation composes a string by iterating over its mappings.
   */
  @Override
  public String toString() {
    // size() compacts first, so the loop below can use the size field and indices directly.
    if (size() <= 0) {
      return "{}";
    }

    StringBuilder buffer = new StringBuilder(size * 28);
    buffer.append('{');
    for (int i = 0; i < size; i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      int key = keyAt(i);
      buffer.append(key);
      buffer.append('=');
      E value = valueAt(i);
      // A map that holds itself is printed as a placeholder instead of recursing into its own
      // toString.
      if (value != this) {
        buffer.append(value);
      } else {
        buffer.append("(this Map)");
      }
    }
    buffer.append('}');
    return buffer.toString();
  }

  private int[] keys;
  private Object[] values;
  private int size;
}
