// The decompiled code's name for Kotlin's parameter check (kotlin.jvm.internal.Intrinsics), handing on to it.
package preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
