package one.store.games.ui.games.tv.channel

import I9.b_2
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class ChannelUpdateWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    lateinit var channelHandler: ChannelHandler

    override suspend fun doWork(): Result {
        // A failed update is only logged; the work still reports its result below.
        runCatching {
            channelHandler.update()
        }.onFailure {
            b_2.a.e()
        }

        return Result.success()
    }

    companion object
}
