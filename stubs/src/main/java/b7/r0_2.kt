// The minified name (b7.r0_2) of kotlinx.coroutines' flow functions (FlowKt): the members the code calls, handing on:
// collectLatest (h, with the action as the decompiled suspend lambda), filterNotNull (k), flowOn (r), first (n) and
// merge (v).
package b7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

object r0_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> h(flow: Flow<T>, action: Function2<T, Continuation<Unit>, Any?>) =
        flow.collectLatest(action as suspend (T) -> Unit)

    @JvmStatic
    fun <T : Any> k(flow: Flow<T?>): Flow<T> = flow.filterNotNull()

    @JvmStatic
    fun <T> r(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    suspend fun <T> n(flow: Flow<T>): T = flow.first()

    @JvmStatic
    fun <T> v(vararg flows: Flow<T>): Flow<T> = merge(*flows)
}
