package app.games.callbacks

import app.flows.RetryingFlow
import app.games.collectors.ViewModelCollector
import kotlinx.coroutines.CoroutineScope

class RefreshLibraryCollector(
    val viewModel: GameDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RetryingFlow(
            viewModel.loginFlowProvider.currentFlow(),
            5,
            GameDetailCollectAction(viewModel, null, 0)
        ).collect(
            ViewModelCollector(viewModel, 1)
        )
    }
}
