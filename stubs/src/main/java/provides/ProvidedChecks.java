// The decompiled code's name for Dagger's check of a @Provides method's result
// (dagger.internal.Preconditions.checkNotNullFromProvides), handing on to it.
package provides;

import dagger.internal.Preconditions;

public final class ProvidedChecks {
    private ProvidedChecks() {
    }

    public static <T> T checkProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
