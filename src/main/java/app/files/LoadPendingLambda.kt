/*
 * Calls loadFirst and then loadSecond in sequence on the repository's auth data source API, pairs
 * the two results and emits one ConsolesPair.
 */
package app.files

import app.console.ConsoleRepository
import kotlinx.coroutines.flow.FlowCollector

class LoadPendingLambda(
    private val consoleRepository: ConsoleRepository
) {
    suspend operator fun invoke(collector: FlowCollector<ConsolesPair>) {
        val ds = consoleRepository.authDataSource
        val pending = ds.api.loadFirst()
        val done = ds.api.loadSecond()
        val out = ConsolesPair(pending, done)
        collector.emit(out)
    }
}
