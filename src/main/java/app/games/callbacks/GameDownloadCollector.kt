package app.games.callbacks

import android.app.Activity
import Z6.L_2
import app.files.ObserveGameLambda
import app.flows.LoginFlow
import b7.r0_2
import kotlinx.coroutines.flow.catch

/**
 * Collects the flow for the current game and passes its values to a collector.
 */
internal class GameDownloadCollector(
    private val viewModel: GameDetailViewModel,
    private val activity: Activity
) {
    
    suspend fun collectDownload() {
        val gameId = viewModel.gameState.get()?.uniqueId!!
        
        val flow = LoginFlow(app.files.ObserveGameLambda(viewModel.databaseHolder, gameId), 4)
        // Moves the upstream flow onto the given dispatcher
        val flowOnFlow = r0_2.r(flow, L_2.b)
        flowOnFlow
            .catch { e -> GameDetailCollectAction(viewModel)(this, e) }
            .collect(SwitchingFlowCollector(viewModel, GameDetailCollectAction.Action.DOWNLOAD, activity))
    }
}
