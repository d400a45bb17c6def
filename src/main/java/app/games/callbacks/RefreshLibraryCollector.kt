/*
 * Collects the view model's current login flow. Errors go to GameDetailCollectAction with code 0
 * and each value goes to ViewModelCollector with code 1.
 */
package app.games.callbacks

import app.games.collectors.ViewModelCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class RefreshLibraryCollector(
    val viewModel: GameDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginFlowProvider.currentFlow().catch(
            GameDetailCollectAction(viewModel, null, 0)
        ).collect(
            ViewModelCollector(viewModel, 1)
        )
    }
}
