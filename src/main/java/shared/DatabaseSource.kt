package shared

import one.store.games.lib.library.db.RetrogradeDatabase

/** The library database, as the games lists read it. */
class DatabaseSource(@JvmField val database: RetrogradeDatabase)
