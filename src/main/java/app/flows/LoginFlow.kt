package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow whose body is [block], the decompiled form of `flow { block(this) }`; [kind] told the merged
 * lambda classes apart and is not read.
 */
class LoginFlow<T>(block: suspend (FlowCollector<T>) -> Unit, kind: Int) : Flow<T> by flow({ block(this) })
