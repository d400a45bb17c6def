// The minified name (B6.m_2) of Kotlin's collection functions (kotlin.collections.CollectionsKt): the member the code
// calls (k0, plus), handing on.
package B6;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    /** CollectionsKt.plus(collection, elements) */
    public static <T> List<T> k0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }
}
