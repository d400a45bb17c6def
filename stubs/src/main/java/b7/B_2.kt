// The minified name (b7.B_2) of kotlinx.coroutines' onEach flow (FlowKt), as the game screen's pieces build it;
// [kind] is not read. Hands on to onEach.
package b7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Suppress("UNCHECKED_CAST")
class B_2<T>(upstream: Flow<Any?>, action: suspend (T) -> Unit, kind: Int) : Flow<Any?> by upstream.onEach({ action(it as T) })
