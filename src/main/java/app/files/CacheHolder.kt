package app.files

import one.store.games.lib.library.db.RetrogradeDatabase

/** Access to the library database for the game-file use cases; [kind] tells the use case apart. */
class CacheHolder(
    @JvmField val database: RetrogradeDatabase,
    @JvmField val kind: Int,
)
