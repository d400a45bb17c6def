/*
 * Starts extraction of a downloaded zipped game and hands each result code it emits to
 * ExtractionCleanupCoroutine. It announces the start with an in-progress local broadcast for the
 * install id. It then collects the extraction flow in the caller's scope, so it returns once
 * collection is launched rather than when extraction ends.
 */
package download.worker

import android.app.NotificationManager
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import notification.NotificationBuilder
import one.store.games.ui.games.mobile.feature.games.works.ExtractGameWork
import java.io.File

/**
 * runCatching captures only exceptions thrown before launchIn returns; errors inside the launched
 * collection surface in the receiver scope.
 */
suspend fun CoroutineScope.ZippedGameExtractCoroutine(
    filePath: String?,
    worker: ExtractGameWork,
    uniqueInstallId: String,
    progressBuilder: NotificationBuilder,
    notificationManager: NotificationManager
) = kotlin.runCatching {
    Logger.tag("ExtractGameWork")
    Logger.logStart()
    // A null path logs a failure and returns early, with no broadcast and no flow started.
    if (filePath == null) {
        Logger.tag("ExtractGameWork")
        Logger.logFailure()
        return@runCatching
    }

    // It is a compressed game
    val gamefile = File(filePath)
    val localBroadcaster =
        LocalBroadcastManager.getInstance(worker.applicationContext)
    localBroadcaster.sendBroadcast(Intent("one.store.games.Extracting_In_Progress").apply {
        putExtra(
            "one.store.games.Game_Unique_Id",
            uniqueInstallId
        )
    })

    // Every result code emitted by the extraction is handled in this scope
    worker.extractZippedGameFile(gamefile)
        .onEach { result ->
            ExtractionCleanupCoroutine(
                progressBuilder, worker, notificationManager, gamefile, uniqueInstallId, result
            )
        }
        .launchIn(this@ZippedGameExtractCoroutine)
}
