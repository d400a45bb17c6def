// The decompiled code's name for Kotlin's closing of a resource after a block (kotlin.jdk7.AutoCloseableKt): the member
// the code calls, handing on.
package resources;

import kotlin.jdk7.AutoCloseableKt;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }
}
