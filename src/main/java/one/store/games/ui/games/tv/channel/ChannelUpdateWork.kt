package one.store.games.ui.games.tv.channel

import I9.b_2
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import n8.g_2
import q1.q_2

class ChannelUpdateWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    lateinit var channelHandler: g_2

    override suspend fun doWork(): Result {
        // A failed update is only logged; the work still reports its result below.
        runCatching {
            channelHandler.q()
        }.onFailure {
            b_2.a.e()
        }

        return q_2.a()
    }

    companion object
}
