/*
 * Turns each result of a game download request into notification updates, pending-queue changes
 * and local broadcasts, and starts the file transfer when the request succeeds.
 * handleDownloadResult branches on the result type. Server errors are mapped by HTTP code and
 * exact message text to a title and text on notification 524 plus one broadcast action. A
 * successful response is checked against the games directory, then its file is streamed through
 * DownloadProgressCollector in the caller's scope. isInsideDir keeps every target path strictly
 * under the canonical games directory.
 */
package download.worker

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress
import catalog.DownloadItem
import api.state.DownloadResult
import logging.ErrorReporter
import logging.Logger
import app.util.ProgressState
import app.util.SubscriptionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.store.games.R
import one.store.games.data.remote.api.dto.Game
import one.store.games.data.utils.GeneralErrorResponse
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork
import java.io.File
import java.net.URL

/**
 * Handles a [DownloadResult] emitted by the download game use case.
 */
internal suspend fun handleDownloadResult(
    result: DownloadResult,
    work: DownloadGameWork,
    gameId: String,
    notificationBuilder: NotificationCompat.Builder,
    notificationManager: NotificationManager,
    subscriptionHolder: SubscriptionState,
    downloadRequest: DownloadItem,
    gameFolderName: String,
    scope: CoroutineScope,
) {
    when (result) {
        is DownloadError -> {
            // Removes any action buttons left from the progress notification, so every error
            // notification below shows no stale actions.
            notificationBuilder.clearActions()
            val error = result.error
            // Only server error responses get the code-specific handling. Any other error falls
            // through to the generic failure notification below.
            if (error is GeneralErrorResponse) {
                Logger.debug("DownloadGameWork")
                ErrorReporter.report(error.error)

                when (error.code) {
                    // Within a 403 the branch is picked by exact, case-sensitive text equality. A
                    // 403 whose message matches none of these branches posts nothing and goes
                    // straight to the wait below.
                    403 -> when (error.error) {
                        "Download request from invalid device." -> {
                            work.pendingGamesDownloadsUseCase.processPending(gameId)
                            notificationBuilder
                                .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_invalid_device_title))
                                .setContentText(work.applicationContext.getString(R.string.download_worker_error_maximum_downloads))
                                .setProgress(0, 0, false)
                            // Every branch reuses notification id 524, so each call replaces the
                            // notification shown for this download rather than adding a new one.
                            notificationManager.notify(524, notificationBuilder.build())

                            LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                                .sendBroadcast(Intent("one.store.games.Download_Unauthorized"))
                        }

                        "Review required." -> {
                            // The request goes back into the queue with pending cleared.
                            // downloadWorkCoroutine selects with first { !it.pending }, so a later
                            // run can pick the same request again, e.g. after the review is done.
                            // The other 403 branches call processPending instead.
                            downloadRequest.pending = false
                            work.pendingGamesDownloadsUseCase.insertPending(downloadRequest)
                            notificationBuilder
                                .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_maximum_downloads_title))
                                .setContentText(work.applicationContext.getString(R.string.download_worker_error_maximum_downloads_message))
                                .setProgress(0, 0, false)
                            notificationManager.notify(524, notificationBuilder.build())

                            LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                                .sendBroadcast(Intent("one.store.games.Should_Show_Review_Dialog"))
                        }

                        "Rewarded Ad required." -> {
                            // Same re-queue as the review case, so the download can be requested
                            // again after the ad.
                            downloadRequest.pending = false
                            work.pendingGamesDownloadsUseCase.insertPending(downloadRequest)
                            notificationBuilder
                                .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_maximum_downloads_title))
                                .setContentText(work.applicationContext.getString(R.string.download_worker_error_maximum_downloads_message))
                                .setProgress(0, 0, false)
                            notificationManager.notify(524, notificationBuilder.build())

                            LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                                .sendBroadcast(Intent("one.store.games.Should_Show_Rewarded_Ad"))
                        }

                        "No Subscription found." -> {
                            work.pendingGamesDownloadsUseCase.processPending(gameId)
                            notificationBuilder
                                .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_no_subscription_title))
                                .setContentText(work.applicationContext.getString(R.string.download_worker_error_no_subscription_message))
                                .setProgress(0, 0, false)
                            notificationManager.notify(524, notificationBuilder.build())

                            LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                                .sendBroadcast(Intent("one.store.games.No_Subscription_Found"))
                        }

                        "Invalid subscription." -> {
                            work.pendingGamesDownloadsUseCase.processPending(gameId)
                            notificationBuilder
                                .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_invalid_subscription_title))
                                .setContentText(work.applicationContext.getString(R.string.download_worker_error_invalid_subscription_message))
                                .setProgress(0, 0, false)
                            notificationManager.notify(524, notificationBuilder.build())

                            // The broadcast depends on the stored subscription. An orderId equal
                            // to "1_Day_Subscription" sends the plans-page action, while any other
                            // id, or no subscription at all (the safe call yields null), sends the
                            // generic expired/invalid action.
                            if (subscriptionHolder.subscription?.orderId == "1_Day_Subscription") {
                                LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                                    .sendBroadcast(Intent("one.store.games.Open_Plans_Page_Expired"))
                            } else {
                                LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                                    .sendBroadcast(Intent("one.store.games.Expired_or_Invalid_Subscription"))
                            }
                        }

                        "Pending Subscription." -> {
                            work.pendingGamesDownloadsUseCase.processPending(gameId)
                            notificationBuilder
                                .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_invalid_subscription_title))
                                .setContentText(work.applicationContext.getString(R.string.download_worker_error_pending_subscription_message))
                                .setProgress(0, 0, false)
                            notificationManager.notify(524, notificationBuilder.build())

                            LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                                .sendBroadcast(Intent("one.store.games.Pending_Subscription"))
                        }

                        "Reached the plan maximum downloads." -> {
                            work.pendingGamesDownloadsUseCase.processPending(gameId)
                            // For the one-day plan the notification also gets message text.
                            // Otherwise only the title is replaced, and the text stays as set
                            // earlier (the game title from downloadWorkCoroutine).
                            if (subscriptionHolder.subscription?.orderId == "1_Day_Subscription") {
                                notificationBuilder
                                    .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_maximum_downloads_title))
                                    .setContentText(work.applicationContext.getString(R.string.download_worker_error_maximum_downloads_message))
                                    .setProgress(0, 0, false)
                                notificationManager.notify(524, notificationBuilder.build())

                                LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                                    .sendBroadcast(Intent("one.store.games.Open_Plans_Page_Max_Downloads"))
                            } else {
                                notificationBuilder
                                    .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_maximum_downloads_title))
                                    .setProgress(0, 0, false)
                                notificationManager.notify(524, notificationBuilder.build())

                                LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                                    .sendBroadcast(Intent("one.store.games.Max_Requests_Reached"))
                            }
                        }
                    }

                    // 404 is handled without looking at the message text. Codes other than 403 and
                    // 404 post nothing here.
                    404 -> {
                        work.pendingGamesDownloadsUseCase.processPending(gameId)
                        notificationBuilder
                            .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_unknown_device))
                            .setProgress(0, 0, false)
                        notificationManager.notify(524, notificationBuilder.build())

                        LocalBroadcastManager.getInstance(work.applicationContext.applicationContext)
                            .sendBroadcast(Intent("one.store.games.Unknown_Device"))
                    }
                }
                // Every server error response, handled or not, waits five seconds before
                // returning.
                delay(5000L)
                return
            }

            // The generic path for errors that are not server error responses, including the
            // DownloadError that downloadWorkCoroutine emits when the download flow throws.
            work.pendingGamesDownloadsUseCase.processPending(gameId)
            notificationBuilder
                .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_download))
                .setProgress(0, 0, false)
            notificationManager.notify(524, notificationBuilder.build())
            return
        }

        is DownloadInProgress -> return

        is ConsoleListResult -> {
            // An unchecked cast. If data is not a Game, this throws ClassCastException, which
            // downloadWorkCoroutine's runCatching turns into a failed Result.
            val response = result.data as Game
            Logger.debug("DownloadGameWork")
            ErrorReporter.report(response.downloadLink)

            // Resolving "." through canonicalFile gives the real games directory with symlinks and
            // relative parts removed. Both checks below compare against this same base.
            val gamesBaseDir = File(work.directoriesManager.gamesDir, ".").canonicalFile
            // Both the folder and the file inside it must resolve strictly under the games
            // directory. For example, a folder name of "../x" resolves next to the games directory
            // and is rejected. Any failure ends the download with the generic error notification
            // and creates nothing on disk.
            if (!isInsideDir(gamesBaseDir, File(work.directoriesManager.gamesDir, gameFolderName)) ||
                !isInsideDir(gamesBaseDir, File(work.directoriesManager.gamesDir, "$gameFolderName/${response.fileName}"))
            ) {
                work.pendingGamesDownloadsUseCase.processPending(gameId)
                notificationBuilder
                    .clearActions()
                    .setContentTitle(work.applicationContext.getString(R.string.download_worker_error_download))
                    .setProgress(0, 0, false)
                notificationManager.notify(524, notificationBuilder.build())
                return
            }

            // The folder is created only when it is not already a directory. The result of mkdirs
            // is not checked.
            if (!File(work.directoriesManager.gamesDir, gameFolderName).isDirectory) {
                File(work.directoriesManager.gamesDir, gameFolderName).mkdirs()
                Logger.debug("Console directory created...")
            }

            val outputFile = File(work.directoriesManager.gamesDir, "$gameFolderName/${response.fileName}")
            // The target path and the game's unique id are saved before the transfer starts, using
            // apply, which writes asynchronously.
            work.sharedPreferences.edit()
                .putString("one.store.games.Temp_Key_File", outputFile.path)
                .apply()

            work.sharedPreferences.edit().putString("one.store.games.Current_Game_Downloading", response.uniqueId).apply()
            notificationBuilder.setContentTitle(work.applicationContext.getString(R.string.download_worker_downloading))

            // Each ProgressState is created fresh, so progress tracking starts anew for every
            // download. The collector receives every emission of the file flow through onEach.
            DownloadProgressCollector(
                downloadId = ProgressState(),
                notificationBuilder = notificationBuilder,
                notificationManager = notificationManager,
                work = work,
                downloadRequest = downloadRequest,
                response = response,
                outputFile = outputFile,
                gameId = gameId,
            ).also { collector ->
                work.downloadGameFileUseCase(URL(response.downloadLink), outputFile)
                    .flowOn(Dispatchers.IO)
                    .onEach(collector)
                    .launchIn(scope)
            }
            return
        }
    }
}

/**
 * Returns true only when file's canonical path lies strictly below baseDir. baseDir must already
 * be canonical, because only file is canonicalized here.
 */
private fun isInsideDir(baseDir: File, file: File): Boolean {
    val target = file.canonicalFile.toPath()
    val base = baseDir.toPath()
    // Path.startsWith compares whole name elements, so "/games2/a" is not inside "/games". The
    // inequality rejects the base directory itself, e.g. an empty folder name.
    return target != base && target.startsWith(base)
}
