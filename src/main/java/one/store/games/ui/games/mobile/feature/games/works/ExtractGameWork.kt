/*
 * Unpacks a downloaded zipped game as WorkManager work while showing an ongoing notification. The
 * game's path, unique id and name come from the work's input data. A missing id ends the work at
 * once. Otherwise ZippedGameExtractCoroutine does the extraction on the IO dispatcher with the
 * builder and manager for progress. Failures are only reported, so the work never retries.
 * GameExtractionReceiver cancels the unique work "ExtractGameWork".
 */
package one.store.games.ui.games.mobile.feature.games.works

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import files.GameFilesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import logging.Logger
import notification.NotificationBuilder
import app.files.PendingUseCase
import download.worker.ZippedGameExtractCoroutine
import java.io.File

class ExtractGameWork(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    /**
     * Both dependencies must be assigned before doWork, or accessing them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameFilesRepository: GameFilesRepository
    lateinit var pendingGamesDownloadsUseCases: PendingUseCase

    /**
     * This passes the file straight to the repository, which does the extraction.
     */
    fun extractZippedGameFile(file: File) = gameFilesRepository.extractZippedGameFile(file)

    override suspend fun doWork(): Result {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This uses the same channel id as DownloadGameWork, so both works post into one
        // minimum-importance channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.getString(one.store.games.ui.games.mobile.R.string.default_notification_channel_name)
            val channel = NotificationChannel("DEFAULT_CHANNEL_ID", name, NotificationManager.IMPORTANCE_MIN)
            applicationContext.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        // Created but not attached to the notification
        val pendingIntent1 = PendingIntent.getBroadcast(
            applicationContext,
            0,
            Intent(applicationContext, GameExtractionReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = NotificationBuilder(applicationContext, "DEFAULT_CHANNEL_ID").apply {
            notification.icon = one.store.games.ui.games.mobile.R.drawable.ic_stat_one_store
            contentTitle = NotificationBuilder.limitLength(applicationContext.getString(one.store.games.ui.games.mobile.R.string.gone_store_extract_title))
            contentText = NotificationBuilder.limitLength(applicationContext.getString(one.store.games.ui.games.mobile.R.string.gone_store_extract_content))
            setProgress(100, 0, true)
            priority = 1
            setFlag(Notification.FLAG_ONGOING_EVENT, true)
        }

        // Id 521 differs from the download work's 524, so the two foreground notifications do not
        // replace each other. Promotion happens only below API 34.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            setForegroundAsync(
                ForegroundInfo(
                    521,
                    builder.build(),
                    0,
                ),
            )
        }
        // The notification passed to setForegroundAsync was already built above, so this subtext
        // and the title below appear only in later builds of the builder.
        builder.setSubText(applicationContext.getString(one.store.games.ui.games.mobile.R.string.preparing_your_game_to_launch))

        // Each key reads as null when the input data lacks it. A null gamePath is still passed on
        // to the extraction coroutine.
        val gamePath = inputData.getString("game_path")
        val gameUniqueId = inputData.getString("game_unique_id")
        val gameName = inputData.getString("game_name")

        // Without a name, the title stays the generic extract title set above.
        gameName?.also {
            builder.setContentTitle(it)
        }

        // Without a unique id there is nothing to extract. The case is reported and success is
        // returned, so WorkManager does not rerun it.
        if(gameUniqueId == null){
            Logger.instance.tag("ExtractGameWork")
            ErrorReporter.reportEmpty()
            return Result.success()
        }

        val gameDetailsDeferred =
            withContext(
                Dispatchers.IO,
                { ZippedGameExtractCoroutine(
                    gamePath,
                    this@ExtractGameWork,
                    gameUniqueId,
                    builder,
                    notificationManager,
                ) },
            )
        // The exception is captured in the Result instead of being thrown. It is reported, and the
        // work still ends in success.
        if (gameDetailsDeferred.isFailure) {
            val exception = gameDetailsDeferred.exceptionOrNull()
            Logger.instance.tag("ExtractGameWork")
            ErrorReporter.reportMessage(exception?.message)
        }
        return Result.success()
    }

    companion object {
        /**
         * GameExtractionReceiver uses this name to cancel the unique work.
         */
        fun getTaskName() = "ExtractGameWork"
    }
}
