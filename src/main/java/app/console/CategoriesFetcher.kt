/*
 * Works as a flow body that reads the locally cached console categories and emits them converted
 * to Console objects.
 */
package app.console

import catalog.ConsoleCategory
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.data.remote.api.dto.Console
import one.store.games.data.remote.api.dto.toConsole

class CategoriesFetcher(
    private val apiHolder: ApiHolder
) : suspend (FlowCollector<List<Console>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<List<Console>>
    ) {
        // The cast checks only the list type, not the element types.
        val categories = apiHolder.authDataSource.consoleDao.getAll() as List<ConsoleCategory>
        collector.emit(categories.map { it.toConsole() })
    }
}
