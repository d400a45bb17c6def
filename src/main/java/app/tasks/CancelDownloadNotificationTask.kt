package app.tasks

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork

/** Posted when the download work found no queued download: takes its notification (524) away. */
class CancelDownloadNotificationTask(
    private val notificationBuilder: NotificationCompat.Builder,
    private val work: DownloadGameWork,
    private val notificationManager: NotificationManager,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // 524 is the id DownloadProgressCollector posts progress, finished and error under, so
        // whichever of them is showing goes away.
        notificationManager.cancel(524)
    }
}
