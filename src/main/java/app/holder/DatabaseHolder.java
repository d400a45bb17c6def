package app.holder;

import one.store.games.lib.library.db.RetrogradeDatabase;

/** Holds the game database for the game use cases (the merged WrapperHolder's kind 6). */
public final class DatabaseHolder {
    public final Object value;

    public DatabaseHolder(RetrogradeDatabase retrogradeDatabase) {
        this.value = retrogradeDatabase;
    }
}
