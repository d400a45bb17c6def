// The plans code's name for the ImmutableList inside Play Billing: part of the billing stand-in.
package collect;

import java.util.AbstractList;
import java.util.Objects;

public final class ImmutableProductList extends AbstractList<Object> {
    private final Object[] elements;
    private final int size;

    ImmutableProductList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        return elements[Objects.checkIndex(index, size)];
    }

    @Override
    public int size() {
        return size;
    }
}
