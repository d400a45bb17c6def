package download.worker

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import catalog.DownloadItem
import app.util.ProgressState
import download.DownloadComplete
import download.DownloadFailed
import download.DownloadProgress
import logging.ErrorReporter
import logging.Logger
import one.store.games.R
import one.store.games.data.remote.api.dto.Game
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork
import one.store.games.ui.games.mobile.feature.games.works.ExtractGameWork
import one.store.games.ui.games.shared.library.LibraryIndexWork
import java.io.File

/**
 * Follows the transfer of a game file: shows and broadcasts the progress; when the file is complete,
 * extracts it (zip) and indexes it into the library; on failure drops the queued download.
 */
class DownloadProgressCollector(
    private val downloadId: ProgressState,
    private val notificationBuilder: NotificationCompat.Builder,
    private val notificationManager: NotificationManager,
    private val work: DownloadGameWork,
    private val downloadRequest: DownloadItem,
    private val response: Game,
    private val outputFile: File,
    private val gameId: String,
) : suspend (Any) -> Unit {

    /**
     * Called for each state of the transfer; any other state is ignored.
     */
    override suspend fun invoke(state: Any) {
        val context = work.applicationContext
        val broadcaster = LocalBroadcastManager.getInstance(context)
        when (state) {
            is DownloadProgress -> {
                // Same percentage as last time: no repost and no broadcast, so repeated values
                // cost nothing.
                if (state.progress == downloadId.progress) return
                downloadId.progress = state.progress
                // Max 100 makes the value a percentage: 42 fills 42 % of a determinate bar.
                notificationBuilder.setProgress(100, state.progress, false)
                // 524 is the download's one notification id; progress, finished and error all
                // replace the same notification.
                notificationManager.notify(524, notificationBuilder.build())
                broadcaster.sendBroadcast(
                    Intent("one.store.games.Download_In_Progress")
                        .putExtra("one.store.games.Game_Unique_Id", gameId)
                        .putExtra("one.store.games.Download_Progress", state.progress)
                )
            }

            DownloadComplete -> {
                // Progress 0 of 0 takes the bar away, and the actions are removed as well.
                notificationBuilder
                    .setContentTitle(context.getString(R.string.download_worker_download_finished))
                    .setProgress(0, 0, false)
                    .clearActions()
                notificationManager.notify(524, notificationBuilder.build())
                work.sharedPreferences.edit().remove("one.store.games.Temp_Key_File").apply()
                broadcaster.sendBroadcast(
                    Intent("one.store.games.Download_State_Finished")
                        .putExtra("one.store.games.Game_Unique_Id", gameId)
                )
                // Built before the branch, so both paths index the same folder, the file's parent
                // directory; the console tag falls back to the queued request's when the game has
                // no console.
                val indexRequest = OneTimeWorkRequest.Builder(LibraryIndexWork::class.java)
                    .setInputData(
                        workDataOf(
                            LibraryIndexWork.GAME_UNIQUE_ID to gameId,
                            LibraryIndexWork.GAME_NAME to response.name,
                            LibraryIndexWork.GAME_IMAGE to response.image,
                            LibraryIndexWork.CONSOLE_TAG to (response.console?.tag ?: downloadRequest.consoleTag),
                            LibraryIndexWork.GAME_FOLDER to outputFile.parent,
                        )
                    )
                    .build()
                val workManager = WorkManager.getInstance(context)
                // Only .zip files are extracted first; the case is ignored, so GAME.ZIP counts
                // too.
                if (outputFile.extension.equals("zip", ignoreCase = true)) {
                    val extractRequest = OneTimeWorkRequest.Builder(ExtractGameWork::class.java)
                        .setInputData(
                            workDataOf(
                                "game_path" to outputFile.path,
                                "game_unique_id" to gameId,
                                "game_name" to response.name,
                            )
                        )
                        .build()
                    // APPEND_OR_REPLACE queues this extraction behind running ones, or starts a
                    // fresh chain after a failed or cancelled one. Indexing runs only after
                    // extraction succeeds.
                    workManager
                        .beginUniqueWork(ExtractGameWork.getTaskName(), ExistingWorkPolicy.APPEND_OR_REPLACE, extractRequest)
                        .then(indexRequest)
                        .enqueue()
                } else {
                    // Non-zip files need no extraction: the queued download is processed now and
                    // indexing starts at once.
                    work.pendingGamesDownloadsUseCase.processPending(gameId)
                    workManager.enqueue(indexRequest)
                }
            }

            is DownloadFailed -> {
                Logger.tag("DownloadGameWork")
                ErrorReporter.report(state.exception.message)
                // The partial file is deleted so a half-written file never reaches the library.
                outputFile.delete()
                // The queued entry of this game is processed on failure too.
                work.pendingGamesDownloadsUseCase.processPending(gameId)
                notificationBuilder
                    .setContentTitle(context.getString(R.string.download_worker_error_download))
                    .setProgress(0, 0, false)
                    .clearActions()
                notificationManager.notify(524, notificationBuilder.build())
                broadcaster.sendBroadcast(
                    Intent("one.store.games.Download_Error")
                        .putExtra("one.store.games.Game_Unique_Id", gameId)
                )
            }
        }
    }
}
