/*
 * Runs save synchronization as a WorkManager job. doWork first asks checkSyncEnabled, which
 * delegates to isSyncAllowed. If sync is allowed, it shows a foreground notification, reads the
 * stored set of session games off the main thread and hands that set to saveSyncManager.sync. The
 * settingsManager and saveSyncManager fields must be assigned before doWork runs, because both the
 * check and the sync read them. Every path ends in Result.success, so WorkManager never retries a
 * run, even after a sync error.
 */
package one.store.games.ui.games.shared.savesync

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import one.store.games.R
import settings.SettingsManager
import sync.SaveSyncManager

class SaveSyncWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    lateinit var settingsManager: SettingsManager

    lateinit var saveSyncManager: SaveSyncManager

    override suspend fun doWork(): Result {
        if (!checkSyncEnabled()) {
            return Result.success()
        }

        // Notification channels exist only from Android O onward, and this channel id must match
        // the one passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.getString(R.string.default_channel_name)
            val channel = NotificationChannel("DEFAULT_CHANNEL_ID", name, NotificationManager.IMPORTANCE_MIN)

            val notificationManager =
                applicationContext.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        val notification =
            NotificationCompat.Builder(applicationContext, "DEFAULT_CHANNEL_ID")
                .setContentTitle(applicationContext.getString(R.string.sync))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(applicationContext.getString(R.string.auto_backup_running))
                .setProgress(100, 0, true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build()

        // The notification uses id 2, and its indeterminate progress bar shows activity without a
        // percentage.
        setForegroundAsync(ForegroundInfo(2, notification))

        val sessionGameList: Set<String> =
            withContext(Dispatchers.IO) {
                settingsManager.getStringSet(R.string.key_preference_save_session_result, emptySet<String>())
            }

        try {
            saveSyncManager.sync(sessionGameList)
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }

        return Result.success()
    }

    // Falls back to enabled when no value is produced.
    suspend fun checkSyncEnabled() =
        flow { emit(isSyncAllowed(this@SaveSyncWork)) }.firstOrNull { true } ?: true

    companion object {
        private suspend fun isSyncAllowed(work: SaveSyncWork): Boolean {
            val isAuto = work.inputData.getBoolean("IS_AUTO", false)
            val isManual = !isAuto
            val isSaveSyncEnabled =
                work.settingsManager.getFlag(
                    R.string.key_preference_save_session,
                    false
                )
            // Manual runs pass whatever the settings say, while automatic runs need the
            // save-session flag. So IS_AUTO true with the flag false yields false, and doWork
            // returns before syncing.
            return (isSaveSyncEnabled && isAuto) || isManual
        }
    }
}
