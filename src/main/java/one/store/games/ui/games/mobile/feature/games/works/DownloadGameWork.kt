/*
 * Runs a game download as WorkManager work with an ongoing notification whose cancel action
 * broadcasts to GameDownloadReceiver. The transfer itself happens in downloadWorkCoroutine on the
 * IO dispatcher, which receives this worker, the notification builder and the manager. The
 * pending-downloads repository decides what comes next. Before the download, the worker notes the
 * first row whose pending flag is false. Afterwards it chains a new run through downloadNext
 * unless that same row is still there with pending false. Failures are only reported, and the work
 * always ends in success.
 */
package one.store.games.ui.games.mobile.feature.games.works

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import api.remote.ApiGateway
import api.remote.AuthUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import logging.Logger
import notification.NotificationBuilder
import repository.DownloadsRepository
import app.storage.StorageDirectories
import app.files.PendingUseCase
import download.worker.downloadWorkCoroutine
import api.remote.GameDownloader
import api.remote.ServiceGateway
import api.remote.SubscriptionFetcher
import kotlinx.coroutines.flow.first
import java.io.File
import java.net.URL

class DownloadGameWork(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    /**
     * These dependencies are assigned from outside and must be set before doWork runs, or reading
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var pendingGamesDownloadsUseCase: PendingUseCase
    lateinit var sharedPreferences: SharedPreferences
    lateinit var downloadsRepository: DownloadsRepository
    lateinit var apiGateway: ApiGateway
    lateinit var downloadStateStore: AuthUseCases
    lateinit var directoriesManager: StorageDirectories

    /**
     * A new ServiceGateway and SubscriptionFetcher are built from the current authDataSource on
     * every call.
     */
    fun getUserSubscriptionUseCase() = SubscriptionFetcher(ServiceGateway(downloadStateStore.authDataSource)).fetch()

    /**
     * Each call creates a fresh GameDownloader from the given flags and the shared apiGateway.
     */
    fun downloadGameUseCase(gameUniqueId: String, androidId: String, isAfterReview: Boolean, isAfterRewardedAd: Boolean) =
        GameDownloader(apiGateway, gameUniqueId, androidId, isAfterReview, isAfterRewardedAd).download()

    fun downloadGameFileUseCase(url: URL, destination: File) = downloadsRepository.downloadGameFile(url, destination)

    fun getDefaultPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0)

    override suspend fun doWork(): Result {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.getString(one.store.games.ui.games.mobile.R.string.default_notification_channel_name)
            val channel = NotificationChannel("DEFAULT_CHANNEL_ID", name, NotificationManager.IMPORTANCE_MIN)
            applicationContext.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                channel
            )
        }

        // Tapping the cancel action sends this broadcast to GameDownloadReceiver, which cancels
        // the unique download work. FLAG_IMMUTABLE satisfies the mutability flag that API 31+
        // requires.
        val pendingIntent1 = PendingIntent.getBroadcast(
            applicationContext,
            0,
            Intent(applicationContext, GameDownloadReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = NotificationBuilder(applicationContext, "DEFAULT_CHANNEL_ID").apply {
            notification.icon = one.store.games.ui.games.mobile.R.drawable.ic_stat_one_store
            contentTitle = NotificationBuilder.limitLength(applicationContext.getString(one.store.games.ui.games.mobile.R.string.gone_store_downloading_title))
            contentText = NotificationBuilder.limitLength(applicationContext.getString(one.store.games.ui.games.mobile.R.string.gone_store_downloading_content))
            // The bar starts indeterminate with a maximum of 100.
            setProgress(100, 0, true)
            priority = 1
            addAction(
                NotificationCompat.Action(
                    null,
                    applicationContext.getString(one.store.games.ui.games.mobile.R.string.cancel),
                    pendingIntent1,
                )
            )
            // The ongoing flag keeps the user from swiping the notification away while the
            // download runs.
            setFlag(Notification.FLAG_ONGOING_EVENT, true)
        }
        // The work is promoted to foreground, with notification id 524 and foreground type 0, only
        // below API 34. On newer versions it runs without setForegroundAsync.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            setForegroundAsync(
                ForegroundInfo(
                    524,
                    builder.build(),
                    0,
                ),
            )
        }

        // This records the id of the first row with pending false before the download starts, or
        // null when there is none. The check after the download compares against it.
        val taken = pendingGamesDownloadsUseCase.repository.getPendingDownloads().firstOrNull { !it.pending }?.gameUniqueId
        // withContext returns the coroutine's Result. An exception inside it is captured in that
        // Result rather than thrown out of doWork.
        val gameDetailsDeferred =
            withContext(
                Dispatchers.IO,
                { downloadWorkCoroutine(
                    this@DownloadGameWork,
                    builder,
                    notificationManager,
                    this,
                ) },
            )
        // A failure is tagged and reported but not retried. The worker still returns success
        // below.
        if (gameDetailsDeferred.isFailure) {
            val exception = gameDetailsDeferred.exceptionOrNull()
            Logger.instance.tag("DownloadGameWork")
            ErrorReporter.reportMessage(exception?.message)
        }
        // a row set back to wait for a review or an ad is taken again when the user gave it (resumeDownload)
        if (pendingGamesDownloadsUseCase.repository.getPendingDownloads().none { it.gameUniqueId == taken && !it.pending })
            downloadNext(applicationContext, pendingGamesDownloadsUseCase)
        return Result.success()
    }

    companion object {
        /**
         * The same unique name is cancelled by GameDownloadReceiver and checked in downloadNext,
         * so all download runs share one chain.
         */
        fun getTaskName() = "DownloadGameWork"

        /**
         * Queues the download work behind the running one (done, failed or canceled), where a row waits and no work
         * waits already to take it: each work takes one row, and takes the next when its download ends.
         */
        suspend fun downloadNext(context: Context, pending: PendingUseCase) {
            // If no row has pending false, there is nothing for a new run to take.
            if (pending.repository.getPendingDownloads().none { !it.pending }) return
            val workManager = WorkManager.getInstance(context.applicationContext)
            // first() takes the current snapshot of the unique chain. An ENQUEUED or BLOCKED entry
            // means a run is already waiting, so a second one would be redundant.
            if (workManager.getWorkInfosForUniqueWorkFlow(getTaskName()).first().any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED }) return
            // When this is called from inside doWork, the current run is still RUNNING, so
            // APPEND_OR_REPLACE appends the request and it starts after this one returns. A failed
            // or cancelled predecessor is replaced instead of passing its state on.
            workManager.beginUniqueWork(getTaskName(), ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(DownloadGameWork::class.java).build()).enqueue()
        }
    }
}
