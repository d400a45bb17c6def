package mygames

import home.games.coroutines.MyGamesUpdateLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import one.store.games.ui.home.myGames.MyGamesFragment

/** Shows each state of the My Games list ([MyGamesUpdateLambda]) while the screen is resumed. */
class UiStateCollector(
    private val fragment: MyGamesFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel.uiState.collectLatest(MyGamesUpdateLambda(fragment, null) as suspend (Any?) -> Unit)
    }
}
