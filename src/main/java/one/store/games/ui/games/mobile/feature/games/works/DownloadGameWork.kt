package one.store.games.ui.games.mobile.feature.games.works

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.remote.ApiGateway
import api.remote.AuthUseCases
import api.remote.GameDownloader
import api.remote.ServiceGateway
import api.remote.SubscriptionFetcher
import logging.ErrorReporter
import logging.Logger
import androidx.core.app.NotificationCompat
import repository.DownloadsRepository
import app.storage.StorageDirectories
import app.files.PendingUseCase
import download.worker.downloadWorkCoroutine
import java.io.File
import java.net.URL

class DownloadGameWork(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    lateinit var pendingGamesDownloadsUseCase: PendingUseCase
    lateinit var preferences: SharedPreferences
    lateinit var downloadsRepository: DownloadsRepository
    lateinit var notificationHelper: ApiGateway
    lateinit var downloadStateStore: AuthUseCases
    lateinit var downloadTracker: StorageDirectories
    val directoriesManager: StorageDirectories get() = downloadTracker
    val sharedPreferences: SharedPreferences get() = preferences

    fun getDefaultPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0)

    fun getUserSubscriptionUseCase() = SubscriptionFetcher(ServiceGateway(downloadStateStore.authDataSource)).fetch()

    fun downloadGameUseCase(gameUniqueId: String, androidId: String, isAfterReview: Boolean, isAfterRewardedAd: Boolean) =
        GameDownloader(notificationHelper, gameUniqueId, androidId, isAfterReview, isAfterRewardedAd).download()

    fun downloadGameFileUseCase(url: URL, destination: File) = downloadsRepository.downloadGameFile(url, destination)

    override suspend fun doWork(): Result {
        val applicationContext = applicationContext
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.getString(one.store.games.R.string.default_notification_channel_name)
            val channel = NotificationChannel("DEFAULT_CHANNEL_ID", name, NotificationManager.IMPORTANCE_MIN)
            applicationContext.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                channel
            )
        }

        val pendingIntent1 = PendingIntent.getBroadcast(
            applicationContext,
            0,
            Intent(applicationContext, GameDownloadReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = NotificationCompat.Builder(applicationContext, "DEFAULT_CHANNEL_ID").apply {
            setSmallIcon(one.store.games.R.drawable.ic_stat_one_store)
            setContentTitle(applicationContext.getString(one.store.games.R.string.gone_store_downloading_title))
            setContentText(applicationContext.getString(one.store.games.R.string.gone_store_downloading_content))
            setProgress(100, 0, true)
            setPriority(1)
            addAction(
                NotificationCompat.Action(
                    null,
                    applicationContext.getString(one.store.games.R.string.cancel),
                    pendingIntent1,
                )
            )
            setOngoing(true)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            setForegroundAsync(
                ForegroundInfo(
                    524,
                    builder.build(),
                    0,
                ),
            )
        }

        val gameDetailsDeferred =
            withContext(
                Dispatchers.IO,
            ) {
                downloadWorkCoroutine(
                    this@DownloadGameWork,
                    builder,
                    notificationManager,
                    this,
                )
            }
        if (gameDetailsDeferred.isFailure) {
            val exception = gameDetailsDeferred.exceptionOrNull()
            Logger.instance.tag("DownloadGameWork")
            ErrorReporter.reportMessage(exception?.message)
        }
        return Result.success()
    }

    companion object {
        fun getTaskName() = "DownloadGameWork"
    }
}
