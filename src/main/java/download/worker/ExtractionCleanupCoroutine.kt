/*
 * Turns one result code from a zipped-game extraction into visible and app-wide effects. Each
 * handled code follows the same sequence: rewrite the progress notification and post it under id
 * 521, delete the game file, call processPending for the install id, send a local broadcast
 * carrying that id, suspend for a while, then cancel notification 521. Success sends a done action
 * and, after 200 ms on the main looper, resumes queued downloads on the IO dispatcher. Failures
 * send an error action instead and differ mainly in message text and wait time.
 */
package download.worker

import android.app.NotificationManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import notification.NotificationBuilder
import one.store.games.R
import one.store.games.ui.games.mobile.feature.games.works.ExtractGameWork
import java.io.File

// Handles one extraction result code: -1 means success, -2 to -7 are failures.
suspend fun ExtractionCleanupCoroutine(
    progressBuilder: NotificationBuilder,
    worker: ExtractGameWork,
    notificationManager: NotificationManager,
    gamefile: File,
    uniqueInstallId: String,
    result: Int,
) {
    // Only -1 through -7 are matched and there is no else branch, so any other code returns at
    // once without touching the notification, the file or the pending queue.
    when (result) {
        -1 -> {
            Logger.tag("ExtractGameWork")
            Logger.logResult()
            // The bar is set to 100 of 100 with indeterminate false, so the notification shows a
            // full bar whatever progress was shown before.
            progressBuilder.setContentText(worker.applicationContext.getString(R.string.notification_extraction_finished))
            progressBuilder.setProgress(100, 100, false)
            // notify replaces any notification already shown under id 521, and the same id is
            // cancelled at the end of this branch.
            notificationManager.notify(521, progressBuilder.build())
            Logger.tag("ExtractGameWork")
            Logger.logResult()
            // The Boolean result of deleteRecursively is not checked, so if deletion fails the
            // pending queue and the broadcast still run.
            gamefile.deleteRecursively()

            // Runs before the broadcast is sent, so processPending has been called for this id
            // before any receiver reacts to the done action.
            worker.pendingGamesDownloadsUseCases.processPending(uniqueId = uniqueInstallId)

            val localBroadcaster =
                LocalBroadcastManager.getInstance(worker.applicationContext.applicationContext)
            // Receivers read the install id from the Game_Unique_Id extra; LocalBroadcastManager
            // delivers the intent only inside this app's process.
            localBroadcaster.sendBroadcast(Intent("one.store.games.Extraction_Done").apply {
                putExtra(
                    "one.store.games.Game_Unique_Id",
                    uniqueInstallId
                )
            })

            // Resuming is deferred 200 ms on the main looper and then launched in a new IO scope
            // with no parent job, so it is not cancelled along with this coroutine and does not
            // wait for the 3 s delay below.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    CoroutineScope(Dispatchers.IO).launch {
                        worker.pendingGamesDownloadsUseCases.resumeDownloads()
                    }
                },
                200
            )
            // Suspends only this coroutine, keeping the finished notification visible for 3000 ms;
            // if the coroutine is cancelled during the wait, delay throws and the cancel below
            // never runs.
            kotlinx.coroutines.delay(3000)
            val notificationDelete = NotificationManagerCompat.from(worker.applicationContext)
            // Uses the same id 521 as notify above, so exactly the notification posted by this
            // branch is removed.
            notificationDelete.cancel(521)
            return
        }

        -2 -> {
            // Failure branches also show the full 100/100 bar and change only the text, so the
            // user sees a completed bar with an error message.
            progressBuilder.setContentText(worker.applicationContext.getString(R.string.notification_extraction_zip_corrupted))
            progressBuilder.setProgress(100, 100, false)
            notificationManager.notify(521, progressBuilder.build())
            Logger.tag("ExtractGameWork")
            Logger.logFailure()
            gamefile.deleteRecursively()
            worker.pendingGamesDownloadsUseCases.processPending(uniqueId = uniqueInstallId)
            Logger.tag("ExtractGameWork")
            Logger.logResult()
            val localBroadcaster =
                LocalBroadcastManager.getInstance(worker.applicationContext.applicationContext)
            // Each failure code sends this same error action with only the install id, so
            // receivers cannot tell the kind of failure from the broadcast.
            localBroadcaster.sendBroadcast(Intent("one.store.games.Extraction_Error").apply {
                putExtra(
                    "one.store.games.Game_Unique_Id",
                    uniqueInstallId
                )
            })
            // The corrupted-zip message stays longest, 10000 ms, against 6000 ms for the other
            // failures and 3000 ms on success.
            kotlinx.coroutines.delay(10000)
            val notificationDelete = NotificationManagerCompat.from(worker.applicationContext)
            notificationDelete.cancel(521)
            return
        }

        -3 -> {
            progressBuilder.setContentText(worker.applicationContext.getString(R.string.notification_extraction_small_storage))
            progressBuilder.setProgress(100, 100, false)
            notificationManager.notify(521, progressBuilder.build())
            // Even in the low-storage case the game file is deleted before processPending runs,
            // which frees its space.
            gamefile.deleteRecursively()
            Logger.tag("ExtractGameWork")
            Logger.logFailure()
            worker.pendingGamesDownloadsUseCases.processPending(uniqueId = uniqueInstallId)

            val localBroadcaster =
                LocalBroadcastManager.getInstance(worker.applicationContext.applicationContext)
            localBroadcaster.sendBroadcast(Intent("one.store.games.Extraction_Error").apply {
                putExtra(
                    "one.store.games.Game_Unique_Id",
                    uniqueInstallId
                )
            })


            kotlinx.coroutines.delay(6000)
            val notificationDelete = NotificationManagerCompat.from(worker.applicationContext)
            notificationDelete.cancel(521)
            return
        }
        -4 ->{
            // A cancelled extraction is handled like any failure: the file is deleted and the
            // error action sent, and no queued downloads are resumed, since only the success
            // branch calls resumeDownloads.
            progressBuilder.setContentText(worker.applicationContext.getString(R.string.notification_extraction_canceled))
            progressBuilder.setProgress(100, 100, false)
            notificationManager.notify(521, progressBuilder.build())
            gamefile.deleteRecursively()
            Logger.tag("ExtractGameWork")
            Logger.logFailure()
            worker.pendingGamesDownloadsUseCases.processPending(uniqueId = uniqueInstallId)

            val localBroadcaster =
                LocalBroadcastManager.getInstance(worker.applicationContext.applicationContext)
            localBroadcaster.sendBroadcast(Intent("one.store.games.Extraction_Error").apply {
                putExtra(
                    "one.store.games.Game_Unique_Id",
                    uniqueInstallId
                )
            })


            kotlinx.coroutines.delay(6000)
            val notificationDelete = NotificationManagerCompat.from(worker.applicationContext)
            notificationDelete.cancel(521)
            return
        }
        -5 -> {
            // Codes -5, -6 and -7 share the generic failed message, so their notifications look
            // identical to the user.
            progressBuilder.setContentText(worker.applicationContext.getString(R.string.notification_extraction_failed))
            progressBuilder.setProgress(100, 100, false)
            notificationManager.notify(521, progressBuilder.build())
            gamefile.deleteRecursively()
            Logger.tag("ExtractGameWork")
            Logger.logFailure()
            worker.pendingGamesDownloadsUseCases.processPending(uniqueId = uniqueInstallId)

            val localBroadcaster =
                LocalBroadcastManager.getInstance(worker.applicationContext.applicationContext)
            localBroadcaster.sendBroadcast(Intent("one.store.games.Extraction_Error").apply {
                putExtra(
                    "one.store.games.Game_Unique_Id",
                    uniqueInstallId
                )
            })

            kotlinx.coroutines.delay(6000)
            val notificationDelete = NotificationManagerCompat.from(worker.applicationContext)
            notificationDelete.cancel(521)
            return
        }
        -6 ->{
            progressBuilder.setContentText(worker.applicationContext.getString(R.string.notification_extraction_failed))
            progressBuilder.setProgress(100, 100, false)
            notificationManager.notify(521, progressBuilder.build())
            gamefile.deleteRecursively()
            // Here processPending runs before the failure is logged, the reverse of the order in
            // -3 to -5.
            worker.pendingGamesDownloadsUseCases.processPending(uniqueId = uniqueInstallId)
            Logger.tag("ExtractGameWork")
            Logger.logFailure()

            val localBroadcaster =
                LocalBroadcastManager.getInstance(worker.applicationContext.applicationContext)
            localBroadcaster.sendBroadcast(Intent("one.store.games.Extraction_Error").apply {
                putExtra(
                    "one.store.games.Game_Unique_Id",
                    uniqueInstallId
                )
            })

            kotlinx.coroutines.delay(6000)
            val notificationDelete = NotificationManagerCompat.from(worker.applicationContext)
            notificationDelete.cancel(521)
            return
        }
        -7 -> {
            progressBuilder.setContentText(worker.applicationContext.getString(R.string.notification_extraction_failed))
            progressBuilder.setProgress(100, 100, false)
            notificationManager.notify(521, progressBuilder.build())
            gamefile.deleteRecursively()
            worker.pendingGamesDownloadsUseCases.processPending(uniqueId = uniqueInstallId)
            Logger.tag("ExtractGameWork")
            Logger.logFailure()

            val localBroadcaster =
                LocalBroadcastManager.getInstance(worker.applicationContext.applicationContext)
            localBroadcaster.sendBroadcast(Intent("one.store.games.Extraction_Error").apply {
                putExtra(
                    "one.store.games.Game_Unique_Id",
                    uniqueInstallId
                )
            })

            kotlinx.coroutines.delay(6000)
            val notificationDelete = NotificationManagerCompat.from(worker.applicationContext)
            notificationDelete.cancel(521)
            // Returning ends handling of this emitted code; because onEach suspends collection,
            // the next code from the flow is handled only after this wait and cancel are done.
            return
        }
    }
}
