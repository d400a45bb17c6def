/*
 * Wraps the view model's game state in a MappedFlow and passes it, with a ViewModelStateCollector
 * for the activity, to x7.d_2.o0.
 */
package app.game.coroutines

import one.store.games.ui.games.mobile.feature.game.GameActivity

class GameFlowCoroutine(
    private val activity: GameActivity
) : suspend () -> Unit {

    override suspend fun invoke() {
        val gameState = MappedFlow(activity.viewModel.gameState, 1)
        x7.d_2.o0(gameState, ViewModelStateCollector(activity))
    }
}
