/*
 * Asks the receiver's pending-downloads use case to resume queued downloads.
 */
package download.worker

import one.store.games.ui.games.mobile.feature.games.works.GameDownloadReceiver

suspend fun PendingDownloadsCoroutine(worker: GameDownloadReceiver) {
    worker.pendingGamesDownloadsUseCase.resumeDownloads()
}
