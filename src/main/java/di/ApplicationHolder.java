package di;

import one.store.games.OneStoreGamesApp;

import preconditions.Preconditions;

public final class ApplicationHolder {
    public static OneStoreGamesApp getApplication() {
        OneStoreGamesApp application = OneStoreGamesApp.instance;
        if (application != null) {
            return application;
        }
        Preconditions.throwUninitialized("application");
        throw null;
    }
}
