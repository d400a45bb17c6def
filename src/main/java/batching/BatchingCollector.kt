/*
 * Adds each upstream item to the shared list and emits a copy downstream once the list reaches
 * batchSize or the interval since lastFlush has passed, then clears it and restamps the time.
 */
package batching

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class BatchingCollector(
    private val items: MutableList<Any?>,
    private val batchSize: Int,
    private val lastFlush: Ref.LongRef,
    private val maxIntervalMillis: Int,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        items.add(value)
        if (items.size >= batchSize || System.currentTimeMillis() > lastFlush.element + maxIntervalMillis) {
            val batch = items.toList()
            downstream.emit(batch)
            items.clear()
            lastFlush.element = System.currentTimeMillis()
        }
    }
}
