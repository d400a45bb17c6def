// The minified name (b7.r0_2) of kotlinx.coroutines' flow functions (FlowKt): the members the code calls, handing on:
// collectLatest (h, its action a Function2 that takes the continuation) and filterNotNull (k).
package b7

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

object r0_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> h(flow: Flow<T>, action: Function2<T, Continuation<Unit>, Any?>) =
        flow.collectLatest(action as suspend (T) -> Unit)

    @JvmStatic
    fun <T : Any> k(flow: Flow<T?>): Flow<T> = flow.filterNotNull()
}
