package download.worker

import android.app.NotificationManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import logging.ErrorReporter
import logging.Logger
import app.tasks.DownloadRetryTask
import app.util.SubscriptionState
import api.state.DownloadError
import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork

/**
 * Picks the next pending download, loads the user's subscription and requests the game download.
 * A failed download request is handled as a download error; any other failure is returned as a failed [Result].
 */
suspend fun downloadWorkCoroutine(
    work: DownloadGameWork,
    notificationBuilder: NotificationCompat.Builder,
    notificationManager: NotificationManager,
    scope: CoroutineScope,
): Result<Any> = runCatching {
    Logger.debug("DownloadGameWork")
    ErrorReporter.reset()
    val store = work.pendingGamesDownloadsUseCase
    val pendingDownloads = store.repository.getPendingDownloads()
    if (pendingDownloads.isEmpty()) {
        Handler(Looper.getMainLooper())
            .postDelayed(DownloadRetryTask(notificationBuilder, work, notificationManager, 2), 2000L)
        delay(5000L)
        return@runCatching ListenableWorker.Result.success()
    }
    val pendingRequest = pendingDownloads.first { !it.pending }
    pendingRequest.pending = true
    work.pendingGamesDownloadsUseCase.insertPending(pendingRequest)
    val isAfterReview = work.inputData.getBoolean("is_after_review_done", false)
    val isAfterRewardedAd = work.inputData.getBoolean("is_after_rewarded_ad", false)
    val gameId = pendingRequest.gameUniqueId
    val consoleName = pendingRequest.gameName
    val subscriptionHolder = SubscriptionState()
    notificationBuilder.setContentText(pendingRequest.gameTitle)

    Logger.debug("DownloadGameWork")
    ErrorReporter.setGameId(gameId)
    work.getUserSubscriptionUseCase()
        .catch(SubscriptionErrorHandler(work, gameId))
        .collectLatest(SubscriptionCollector(subscriptionHolder))

    work.downloadGameUseCase(
        gameId,
        getAndroidId(work.applicationContext),
        isAfterReview,
        isAfterRewardedAd,
    )
        .catch { emit(DownloadError(throwable = it.message)) }
        .collectLatest { result -> handleDownloadResult(result, work, gameId, notificationBuilder, notificationManager, subscriptionHolder, pendingRequest, consoleName, scope) }
}
