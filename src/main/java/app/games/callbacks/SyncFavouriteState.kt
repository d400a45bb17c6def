/*
 * Looks up the selected game in the library cache on the IO dispatcher and hands the result to
 * SyncFavouriteAction. Errors go to GameDetailCollectAction with code 1.
 */
package app.games.callbacks

import app.files.CacheLookupLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SyncFavouriteState(val viewModel: GameDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null selected game throws NullPointerException before the flow is built.
        flow(
            CacheLookupLambda(
                viewModel.libraryCache,
                viewModel.selectedGame.get()?.uniqueId!!,
                null
            )
        ).flowOn(Dispatchers.IO)
            .catch(GameDetailCollectAction(viewModel, null, 1))
            .collectLatest(SyncFavouriteAction(viewModel, null))

    }
}
