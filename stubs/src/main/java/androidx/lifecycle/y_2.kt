// The minified name (androidx.lifecycle.y_2) of the block of LifecycleCoroutineScope.launchWhenCreated: runs the given
// block once the scope's lifecycle is at least created, handing on to launchWhenCreated.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("ClassName", "DEPRECATION")
class y_2(
    private val scope: LifecycleCoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = scope.launchWhenCreated(block).join()
}
