/*
 * Runs block each time lifecycle reaches state and cancels it when lifecycle drops below state.
 */
package batching

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun repeatOnLifecycleLambda(
    lifecycle: Lifecycle, state: Lifecycle.State,
    block: suspend () -> Unit
) = lifecycle.repeatOnLifecycle(state) { block() }
