/*
 * Returns the static OneStoreGamesApp instance, or throws UninitializedPropertyAccessException if
 * it has not been set yet.
 */
package di;

import one.store.games.OneStoreGamesApp;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationHolder {
    public static OneStoreGamesApp getApplication() {
        OneStoreGamesApp application = OneStoreGamesApp.instance;
        if (application != null) {
            return application;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        // Never reached, since the call above always throws; it only ends the method.
        throw null;
    }
}
