// The minified name (B6.j) of Kotlin's array functions (kotlin.collections.ArraysKt): the member the code calls
// (x, asSequence), handing on.
package B6;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;

public final class j {
    private j() {
    }

    /** ArraysKt.asSequence(array) */
    public static <T> Sequence<T> x(T[] array) {
        return ArraysKt.asSequence(array);
    }
}
