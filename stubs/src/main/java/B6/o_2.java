// The minified name (B6.o_2) of Kotlin's collection functions (kotlin.collections.CollectionsKt): the member the code
// calls (Q, collectionSizeOrDefault), handing on.
package B6;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, defaultSize) */
    public static int Q(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
