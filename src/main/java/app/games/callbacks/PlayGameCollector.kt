package app.games.callbacks

import android.app.Activity
import Z6.L_2
import app.files.ObserveGameLambda
import app.flows.LoginFlow
import b7.r0_2
import kotlinx.coroutines.flow.catch

/**
 * Collects the selected game's row of the library and plays it (or tells that it is not downloaded).
 */
internal class PlayGameCollector(
    private val viewModel: GameDetailViewModel,
    private val activity: Activity
) {
    
    suspend fun collectGame() {
        val gameId = viewModel.selectedGame.value?.uniqueId!!
        
        val flow = LoginFlow(app.files.ObserveGameLambda(viewModel.databaseHolder, gameId), 4)
        // Moves the upstream flow onto the given dispatcher
        val flowOnFlow = r0_2.r(flow, L_2.b)
        flowOnFlow
            .catch { e -> GameDetailCollectAction(viewModel)(this, e) }
            .collect(SwitchingFlowCollector(viewModel, GameDetailCollectAction.Action.PLAY, activity))
    }
}
