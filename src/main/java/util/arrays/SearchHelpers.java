package util.arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchHelpers {
    public static final long[] EMPTY_LONGS = new long[0];
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of value among the first size elements, or the complement of its insertion point.
    public static final int binarySearchInts(int[] array, int size, int value) {
        Intrinsics.checkNotNullParameter(array, "array");
        // The first size elements must be sorted ascending. Duplicates may match at any of their
        // indices. A size of 0 returns ~0, which is -1.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // Addition binds before >>>. The unsigned shift keeps the midpoint correct even if low
            // + high overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue > value) {
                high = mid - 1;
                continue;
            }
            return mid;
        }
        // ~low equals -low - 1, so it is always negative. For example, 5 in [1, 3, 7] gives low 2
        // and returns -3.
        return ~low;
    }

    // Returns the index of value among the first size elements, or the complement of its insertion point.
    public static final int binarySearchLongs(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // Same midpoint as the int version, which stays correct even if low + high overflows.
            int mid = low + high >>> 1;
            if (array[mid] < value) {
                low = mid + 1;
                continue;
            }
            if (array[mid] > value) {
                high = mid - 1;
                continue;
            }
            return mid;
        }
        return ~low;
    }
}
