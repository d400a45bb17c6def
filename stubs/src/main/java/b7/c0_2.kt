// The minified name (b7.c0_2) of kotlinx.coroutines' filterNotNull flow (FlowKt), as the game screen's pieces build
// it; [kind] is not read. Hands on to filterNotNull.
package b7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class c0_2(upstream: Flow<Any?>, kind: Int) : Flow<Any> by upstream.filterNotNull()
