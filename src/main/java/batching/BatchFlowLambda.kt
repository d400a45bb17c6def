package batching

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.batchFlow(
    upstream: Flow<Any?>,
    batchSize: Int,
    intervalMillis: Int
) {
    val buffer = mutableListOf<Any?>()
    val lastFlush = Ref.LongRef().apply { element = System.currentTimeMillis() }
    
    val collector = BatchingCollector(buffer, batchSize, lastFlush, intervalMillis, this@batchFlow)
    upstream.collect(collector)
    // Emit whatever is left after the upstream completes
    if (buffer.isNotEmpty()) {
        this@batchFlow.emit(buffer)
    }
}
