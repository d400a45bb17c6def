// The minified name (O6.j) of Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics): the member the code calls,
// handing on.
package O6;

import kotlin.jvm.internal.Intrinsics;

public final class j {
    private j() {
    }

    /** Intrinsics.checkNotNull(value) */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
