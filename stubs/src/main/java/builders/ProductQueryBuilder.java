// The plans code's name for the ImmutableList.Builder inside Play Billing (its fields read as the code reads them):
// part of the billing stand-in.
package builders;

import java.util.Arrays;

public class ProductQueryBuilder {
    public Object[] array = new Object[4];
    public int size;
    /** Set once a list shares the array: the next add copies it first. */
    public boolean flag;

    public ProductQueryBuilder add(Object element) {
        if (element == null) throw new NullPointerException("at index " + size);
        if (flag || size == array.length) {
            array = Arrays.copyOf(array, Math.max(array.length * 2, size + 1));
            flag = false;
        }
        array[size++] = element;
        return this;
    }
}
