package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [flow] whose failure goes to [action] (with the collector and the cause), the decompiled form of
 * `flow.catch { action(this, it) }`; [kind] told the merged operator classes apart and is not read.
 */
class RetryingFlow<T>(flow: Flow<T>, kind: Int, action: suspend (FlowCollector<*>, Throwable) -> Unit) :
    Flow<T> by flow.catch({ action(this, it) })
