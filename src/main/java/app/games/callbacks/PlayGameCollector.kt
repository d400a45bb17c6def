package app.games.callbacks

import android.app.Activity
import app.files.ObserveGameLambda
import app.flows.LoginFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Collects the selected game's row of the library and plays it (or tells that it is not downloaded).
 */
internal class PlayGameCollector(
    private val viewModel: GameDetailViewModel,
    private val activity: Activity
) {
    
    suspend fun collectGame() {
        val gameId = viewModel.selectedGame.get()?.uniqueId!!
        
        val flow = LoginFlow(app.files.ObserveGameLambda(viewModel.databaseHolder, gameId), 4)
        // Moves the upstream flow onto the given dispatcher
        val flowOnFlow = flow.flowOn(Dispatchers.IO)
        flowOnFlow
            .catch { e -> GameDetailCollectAction(viewModel)(this, e) }
            .collect(SwitchingFlowCollector(viewModel, GameDetailCollectAction.Action.PLAY, activity))
    }
}
