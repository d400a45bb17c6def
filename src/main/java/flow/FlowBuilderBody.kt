/*
 * Runs body in a child coroutine that feeds a rendezvous channel while the caller forwards each
 * value to collector, so each send waits until its value is taken.
 */
package flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal inline class FlowBuilderBody(
    private val body: suspend ChannelScope.() -> Unit
) {
    suspend fun emitAll(collector: FlowCollector<Any?>) {
        coroutineScope {
            val channel = Channel<Any?>()
            val job = launch {
                try {
                    coroutineScope {
                        ChannelScope(this, channel).body()
                    }
                    channel.close()
                } catch (e: Throwable) {
                    // Closing with the failure makes the for loop rethrow it in the collecting
                    // coroutine.
                    channel.close(e)
                }
            }
            for (value in channel) {
                collector.emit(value)
            }
            // The channel may be closed before the producer has finished.
            job.cancel()
        }
    }
}
