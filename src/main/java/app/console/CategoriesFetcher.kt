package app.console

import catalog.ConsoleCategory
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.data.remote.api.dto.Console
import one.store.games.data.remote.api.dto.toConsole

class CategoriesFetcher(
    private val context: ApiHolder
) : suspend (FlowCollector<List<Console>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<List<Console>>
    ) {
        val dto = context.authDataSource.consoleDao.getAll() as List<ConsoleCategory>
        collector.emit(dto.map { it.toConsole() })
    }
}
