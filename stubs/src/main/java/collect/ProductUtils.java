// The plans code's name for the ImmutableList functions inside Play Billing: part of the billing stand-in.
package collect;

import builders.ProductQueryBuilder;

public final class ProductUtils {
    private ProductUtils() {
    }

    public static ProductQueryBuilder newQueryBuilder() {
        return new ProductQueryBuilder();
    }

    /** The first size entries of the array, as a list sharing it. */
    public static ImmutableProductList listOf(int size, Object[] entries) {
        return new ImmutableProductList(entries, size);
    }

    /** The list of this one element. */
    public static ImmutableProductList copyOf(Object element) {
        if (element == null) throw new NullPointerException("at index 0");
        return new ImmutableProductList(new Object[]{element}, 1);
    }
}
