package one.store.games.ui.games.tv.channel

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.ErrorReporter

class ChannelUpdateWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Must be set before doWork. Otherwise the access throws inside runCatching and is only
     * logged.
     */
    lateinit var channelHandler: ChannelHandler

    override suspend fun doWork(): Result {
        // A failed update is only logged; the work still reports its result below.
        runCatching {
            channelHandler.update()
        }.onFailure {
            ErrorReporter.logError()
        }

        // Reports success even after a failure, so WorkManager never retries a failed run.
        return Result.success()
    }

    companion object
}
