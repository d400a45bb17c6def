/*
 * Invokes block directly in the caller's coroutine and ignores the CoroutineScope receiver.
 */
package batching

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runBlock(block: suspend () -> Unit) {
    block()
}
