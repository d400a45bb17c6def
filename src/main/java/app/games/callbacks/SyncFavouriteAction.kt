package app.games.callbacks

import games.Item
import one.store.games.ui.games.mobile.feature.games.GamesFragment

/** Shows the selected game as favourite when the library says so. */
class SyncFavouriteAction(private val viewModel: GameDetailViewModel, continuation: Any?) : suspend (Item?) -> Unit {
    override suspend fun invoke(item: Item?) {
        // No selected game: nothing to sync.
        val game = viewModel.selectedGame.get() ?: return
        // A null item, meaning no library row, counts as not favourite.
        game.isFavourite = item?.isFavorite == true
        (viewModel.fragment() as GamesFragment?)?.updateFavourite(game.isFavourite)
    }
}
