// The minified name (x7.d_2) of Lemuroid's flow helpers: its `safeCollect` (o0), collect with an error of the flow
// logged rather than thrown, as the game screen's pieces call it.
package x7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

object d_2 {
    suspend fun <T> o0(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.catch { logging.ErrorReporter.report(it) }.collect(action)
    }
}
