/*
 * Wraps a DownloadRepository with operations on pending downloads; the secondary constructor
 * builds that repository from an AuthDataSource's database.
 */
package app.files

import app.download.DownloadRepository
import catalog.DownloadItem
import datasource.AuthDataSource
import logging.ErrorReporter
import logging.Logger

class PendingUseCase(
    val repository: DownloadRepository
) {
    constructor(authDataSource: AuthDataSource) : this(DownloadRepository(authDataSource.database))

    suspend fun processPending(uniqueId: String) {
        // An unknown id returns without doing anything; otherwise the game's name is reported
        // before the item is removed.
        val item = repository.findByGameId(uniqueId) ?: return
        Logger.instance.tag("PendingUseCase")
        ErrorReporter.report(item.gameName)
        repository.remove(item)
    }

    suspend fun resumeDownloads() {
        val all = repository.getPendingDownloads()
        // Removes every pending item that is flagged as downloading; items not flagged stay in the
        // list.
        all.filter { it.isDownloading }.forEach { repository.remove(it) }
    }

    suspend fun insertPending(item: DownloadItem) {
        repository.insert(item)
    }
}
