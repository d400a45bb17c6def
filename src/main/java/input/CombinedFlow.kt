package input

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** `combine` of three flows into [transform]'s value, in the form the game screen builds it; [kind] is not read. */
class CombinedFlow(flows: Array<Flow<*>>, kind: Int, transform: suspend (Any?, Any?, Any?) -> Any?) :
    Flow<Any?> by (combine<Any?, Any?>(flows.map { it }) { values -> transform(values[0], values[1], values[2]) })
