// The minified name (b7.h0_2) of kotlinx.coroutines' combine of two flows (FlowKt), as the game screen's pieces build
// it; [kind] is not read. Hands on to combine.
package b7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class h0_2(first: Flow<Any?>, second: Flow<Any?>, transform: suspend (Any?, Any?) -> Any?, kind: Int) :
    Flow<Any?> by combine(first, second, transform)
