package access

import games.Item
import one.store.games.lib.library.db.RetrogradeDatabase

/** Reads the installed games (My Games) from the library database. */
class DatabaseAccess(@JvmField val database: RetrogradeDatabase) {
    suspend fun execute(): List<Item> = database.gameDao().selectDownloaded()
}
