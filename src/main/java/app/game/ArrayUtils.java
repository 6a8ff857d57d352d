/*
 * Static helpers for int arrays: a rule for growing array sizes, an equality test that accepts
 * null, and a binary search over a sorted prefix.
 */
package app.game;

final class ArrayUtils {
	
	static final int[] EMPTY_INT_ARRAY = new int[0];
	
	static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
	
	// Rounds the byte size up to a power of two minus 12 bytes of overhead.
	public static int idealIntArraySize(int need) {
        // For example, need 6 gives 24 bytes. That fits the 64-byte bucket as 52, so 13 ints are
        // returned.
        int size = need * 4;
        for (int i = 4; i < 32; i++)
            if (size <= (1 << i) - 12) {
                size = (1 << i) - 12;
                break;
            }
        return size / 4;
    }

	public static boolean objectEquals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
	}
	
	/**
	 * The first size elements must be sorted ascending. On a miss it returns the bitwise
	 * complement of the insertion point, e.g. {2,5,9} with 6 gives ~2 = -3.
	 */
	static int binarySearchInts(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

}
