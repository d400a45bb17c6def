// The minified name (r3.a) for Dagger's check of a @Provides method's result
// (dagger.internal.Preconditions.checkNotNullFromProvides), handing on to it.
package r3;

import dagger.internal.Preconditions;

public final class a {
    private a() {
    }

    public static <T> T c(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
