/*
 * Works as a flow body that prepends a synthetic entry to the given consoles. It stores the result
 * in the local DAO, then emits it, so collectors get the list only after insertAll returns.
 */
package app.console

import kotlinx.coroutines.flow.FlowCollector
import catalog.ConsoleCategory
import one.store.games.data.remote.api.dto.Console
import one.store.games.data.remote.api.dto.toLocalConsole

class ConsoleListLoader(
    private val consoles: List<Console>,
    private val repository: ConsoleRepository
) : suspend (FlowCollector<List<ConsoleCategory>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<ConsoleCategory>>
    ) {
        val result = buildList {
            // Synthetic entry that stands for all games
            add(
                element = ConsoleCategory(
                    -1L,
                    "all-games",
                    "All Games",
                    "--",
                    "ALL",
                    "All games category console",
                    "--",
                    true,
                )
            )
            addAll(consoles.map(Console::toLocalConsole))
        }
        // The cache is read before the insert, so it still holds the previous run's categories.
        val fetched = repository.authDataSource.consoleDao.getAll() as List<ConsoleCategory>
        // If any cached category is not equal to an entry in the new list, the whole table is
        // cleared. For example, cache [A, B] against new [all, A] deletes everything. If nothing
        // is stale, nothing is deleted.
        fetched.forEach { category ->
            if (category !in result) {
                repository.authDataSource.consoleDao.deleteAll()
            }
        }
        repository.authDataSource.consoleDao.insertAll(ArrayList(result))
        collector.emit(ArrayList(result))
    }
}
