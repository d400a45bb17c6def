package app.games.callbacks

import app.files.CacheLookupLambda
import app.flows.LoginFlow
import app.flows.RetryingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class SyncFavouriteState(val viewModel: GameDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RetryingFlow(
            LoginFlow(
                CacheLookupLambda(
                    viewModel.libraryCache,
                    viewModel.selectedGame.get()?.uniqueId!!,
                    null
                ),
                4
            ).flowOn(Dispatchers.IO),
            5,
            GameDetailCollectAction(viewModel, null, 1)
        ).collectLatest(SyncFavouriteAction(viewModel, null))

    }
}
