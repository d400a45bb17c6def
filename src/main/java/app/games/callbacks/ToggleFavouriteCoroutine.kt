package app.games.callbacks

import app.files.ToggleFavouriteLambda
import app.flows.LoginFlow
import app.flows.RetryingFlow
import kotlinx.coroutines.CoroutineScope
import one.store.games.data.remote.api.dto.Game

class ToggleFavouriteCoroutine(
    val viewModel: GameDetailViewModel,
    val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val consoleId = viewModel.console.tag
        RetryingFlow(
            LoginFlow(
                ToggleFavouriteLambda(viewModel.favouriteCache, game, consoleId, null),
                4
            ),
            5,
            FallbackAction(3, null, 0)
        ).collect(
            SwitchingFlowCollector(viewModel, 0, game)
        )
    }
}
