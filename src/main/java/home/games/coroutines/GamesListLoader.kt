/*
 * Loads the games list on Dispatchers.IO and publishes it to the view model's UI state; invoking
 * it with a scope just runs load.
 */
package home.games.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//*** корутина загрузки списка игр ***//
class GamesListLoader(
    private val viewModel: MyGamesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val updater = viewModel.uiState
        val executor = viewModel.gamesUseCase
        // The use case runs on the IO dispatcher, and its result returns to the caller's context
        // before the state is set.
        val container = withContext(Dispatchers.IO) { executor.execute() }
        updater.value = MyGamesUiData(container, false)
    }
}
