package app.download

import catalog.DownloadItem
import one.store.games.lib.library.db.RetrogradeDatabase

/** The download queue kept in the `pending_downloads` table. */
class DownloadRepository(database: RetrogradeDatabase) {
    private val dao = database.pendingDownloadDao()

    /** The queued downloads not done yet (at most three, oldest first). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPendingDownloads(): List<DownloadItem> =
        dao.getAll() as List<DownloadItem>

    suspend fun findByGameId(gameUniqueId: String): DownloadItem? =
        dao.findByGameId(gameUniqueId) as DownloadItem?

    /** Inserts the row, or replaces the row of the same id. */
    suspend fun insert(item: DownloadItem) {
        dao.insert(item)
    }

    suspend fun remove(item: DownloadItem) {
        dao.remove(item)
    }
}
