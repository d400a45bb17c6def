/*
 * Observes the view model's UI state from the fragment; for each value it refreshes the button
 * text and the count title, then handles the update.
 */
package home.games.coroutines

import kotlinx.coroutines.flow.collectLatest
import one.store.games.ui.home.myGames.MyGamesFragment

/**
 * Класс для загрузки данных
 */
class MyGamesLoader(private val fragment: MyGamesFragment) {
    suspend fun load() {
        with(fragment) {
            // collectLatest cancels the block for an older value when a newer one arrives.
            viewModel.uiState.collectLatest { uiData ->
                binding.myGamesButton.text = getMyGameButton()
                binding.tvCountTitle.text = getMyGamesTitle()
                handleUiUpdate(uiData)
            }
        }
    }
}
