package app.games.callbacks

import app.flows.RetryingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class GamesSearchCoroutine(
    val flow: Flow<*>,
    val viewModel: GameDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RetryingFlow(
            flow.debounce(100L),
            5,
            GameDetailCollectAction(viewModel, null, 2)
        ).collectLatest(
            GamesSearchAction(viewModel, null)
        )
    }
}
