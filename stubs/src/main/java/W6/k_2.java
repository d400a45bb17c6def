// The minified name (W6.k_2) of Kotlin's sequence functions (kotlin.sequences.SequencesKt): the member the code calls
// (P, filterNotNull), handing on.
package W6;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class k_2 {
    private k_2() {
    }

    /** SequencesKt.filterNotNull(sequence) */
    public static <T> Sequence<T> P(Sequence<? extends T> sequence) {
        return SequencesKt.filterNotNull(sequence);
    }
}
