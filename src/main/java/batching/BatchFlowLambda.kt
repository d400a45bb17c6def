package batching

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Groups upstream items into lists of at most batchSize, flushing early after intervalMillis. For
 * example, size 3 with items a to d gives [a, b, c], then [d] on completion.
 */
internal suspend fun FlowCollector<Any?>.batchFlow(
    upstream: Flow<Any?>,
    batchSize: Int,
    intervalMillis: Int
) {
    val buffer = mutableListOf<Any?>()
    // Shared with the collector, so both read the same last-flush time.
    val lastFlush = Ref.LongRef().apply { element = System.currentTimeMillis() }
    
    val collector = BatchingCollector(buffer, batchSize, lastFlush, intervalMillis, this@batchFlow)
    upstream.collect(collector)
    // Emit whatever is left after the upstream completes
    if (buffer.isNotEmpty()) {
        this@batchFlow.emit(buffer)
    }
}

/** The body of `flow { batchFlow(upstream, batchSize, intervalMillis) }`, the batches of [upstream]'s items; [continuation] is the compiler's, not read. */
internal class BatchFlowLambda<T>(
    private val upstream: Flow<T>,
    private val batchSize: Int,
    private val intervalMillis: Int,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (FlowCollector<List<T>>) -> Unit {
    /**
     * Generics are erased, so these casts only re-type; items pass through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<List<T>>) =
        (collector as FlowCollector<Any?>).batchFlow(upstream as Flow<Any?>, batchSize, intervalMillis)
}
