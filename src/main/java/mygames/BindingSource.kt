package mygames

import android.view.View
import i0.e_2
import games.Item
import one.store.games.ui.home.myGames.MyGamesFragment

/** Item view model of a My Games card (my_game_item): the game's title, its position, and its click. */
class BindingSource(
    @JvmField val position: Int,
    @JvmField val item: Item,
    @JvmField val fragment: MyGamesFragment,
) {
    @JvmField
    val title = e_2(item.title)

    fun onRootClick(view: View) {
        fragment.launchGame(item)
    }
}
