/*
 * Decides whether a download item may join the pending list and emits one PendingInsertResult for
 * the outcome; the repository is written only when the item is inserted.
 */
package app.files

import catalog.DownloadItem
import kotlinx.coroutines.flow.FlowCollector

class PendingInsertLambda(
    private val useCase: PendingUseCase,
    private val pending: DownloadItem
) : suspend (FlowCollector<PendingInsertResult>) -> Unit {
    /** The form the games screen's flow builds it in (its continuation argument goes unused). */
    constructor(useCase: PendingUseCase, pending: DownloadItem, continuation: Any?) : this(useCase, pending)

    override suspend operator fun invoke(collector: FlowCollector<PendingInsertResult>) {
        val data = useCase.repository.getPendingDownloads()
        // The pending list holds at most three entries
        if (data.isEmpty() || data.size >= 3) {
            if (data.size >= 3) {
                collector.emit(PendingInsertResult.PENDING_LIST_FULL)
                return
            }
        }

        // Duplicates are matched by gameUniqueId, so a second item for the same game is refused
        // whether or not the first one is downloading.
        val sameId = data.firstOrNull { it.gameUniqueId == pending.gameUniqueId }
        if (sameId != null) {
            if (sameId.isDownloading) {
                collector.emit(PendingInsertResult.PENDING_EXIST_AND_IS_DOWNLOADING)
                return
            } else {
                collector.emit(PendingInsertResult.PENDING_EXIST_ALREADY)
                return
            }
        }

        useCase.repository.insert(pending)
        collector.emit(PendingInsertResult.PENDING_INSERTED)
    }
}
