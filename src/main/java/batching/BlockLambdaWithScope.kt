/*
 * Suspends until block returns; the CoroutineScope receiver is never read.
 */
package batching

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runBlockWithScope(
    block: suspend () -> Unit
) {
    block()
}
