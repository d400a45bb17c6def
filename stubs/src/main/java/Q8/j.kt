// The minified name (Q8.j) of kotlinx.coroutines' Flow.catch, as the home's flows call it: j(flow, flags, action)
// (R8's Int is not read), handing on.
package Q8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

fun <T> j(flow: Flow<T>, flags: Int, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    flow.catch(action)
