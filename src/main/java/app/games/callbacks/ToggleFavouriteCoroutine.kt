/*
 * Toggles a game's favourite state through the favourite cache for the view model's console.
 * SwitchingFlowCollector kind 0 then refreshes the fragment's favourite display when the result is
 * true, and errors go to FallbackAction.
 */
package app.games.callbacks

import app.files.ToggleFavouriteLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import one.store.games.data.remote.api.dto.Game

class ToggleFavouriteCoroutine(
    val viewModel: GameDetailViewModel,
    val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val consoleId = viewModel.console.tag
        flow(
            ToggleFavouriteLambda(viewModel.favouriteCache, game, consoleId, null)
        ).catch(
            FallbackAction(3, null, 0)
        ).collect(
            SwitchingFlowCollector(viewModel, 0, game)
        )
    }
}
