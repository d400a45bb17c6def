/*
 * Turns a queuing outcome into a toast with a message per result; only a new insertion also
 * schedules download work via the view model's pending use case.
 */
package app.games.callbacks

import android.content.Context
import android.widget.Toast
import app.files.PendingInsertResult
import one.store.games.R
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork

/** Tells what became of the game asked for download; a queued game gets the download work, behind a running one. */
class SaveGameAction(
    private val viewModel: GameDetailViewModel,
    private val context: Context,
    continuation: Any?,
) : suspend (PendingInsertResult) -> Unit {
    override suspend fun invoke(result: PendingInsertResult) {
        // The when covers every PendingInsertResult, so a new result value needs its own message
        // here.
        val message = when (result) {
            PendingInsertResult.PENDING_LIST_FULL -> R.string.pending_list_full
            PendingInsertResult.PENDING_EXIST_AND_IS_DOWNLOADING -> R.string.game_already_downloading
            PendingInsertResult.PENDING_EXIST_ALREADY -> R.string.pending_exist_already
            PendingInsertResult.PENDING_INSERTED -> {
                // Full, already queued or downloading results start no work; only a fresh entry
                // does.
                DownloadGameWork.downloadNext(context, viewModel.pendingUseCase)
                R.string.game_file_download_started
            }
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
