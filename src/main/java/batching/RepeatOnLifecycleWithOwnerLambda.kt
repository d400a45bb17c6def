/*
 * Restarts block each time owner's lifecycle reaches state and cancels it when the lifecycle falls
 * below state.
 */
package batching

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun repeatOnLifecycleWithOwner(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend () -> Unit
) {
    owner.repeatOnLifecycle(state) {
        block()
    }
}
