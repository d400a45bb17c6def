/*
 * Debounces a search flow by 100 ms and sends errors to GameDetailCollectAction with code 2. Each
 * value that gets through goes to GamesSearchAction, and collectLatest cancels that work when a
 * newer value arrives.
 */
package app.games.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class GamesSearchCoroutine(
    val flow: Flow<*>,
    val viewModel: GameDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.debounce(100L).catch(
            GameDetailCollectAction(viewModel, null, 2)
        ).collectLatest(
            GamesSearchAction(viewModel, null)
        )
    }
}
