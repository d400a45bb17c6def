package mygames

import android.view.View
import androidx.databinding.ObservableField
import games.Item
import one.store.games.ui.home.myGames.MyGamesFragment

/** Item view model of a My Games card (my_game_item): the game's title, its position, and its click. */
class BindingSource(
    @JvmField val position: Int,
    @JvmField val item: Item,
    @JvmField val fragment: MyGamesFragment,
) {
    @JvmField
    val title = ObservableField(item.title)

    fun onRootClick(view: View) {
        fragment.launchGame(item)
    }
}
