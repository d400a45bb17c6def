package app.holder;

import one.store.games.lib.library.db.RetrogradeDatabase;

/** Holds the game database for the game use cases. */
public final class DatabaseHolder {
    /**
     * Typed Object, though the constructor only ever stores a RetrogradeDatabase.
     */
    public final Object value;

    public DatabaseHolder(RetrogradeDatabase retrogradeDatabase) {
        this.value = retrogradeDatabase;
    }
}
