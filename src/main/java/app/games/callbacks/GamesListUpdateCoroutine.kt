/*
 * Gives the fragment's adapter the new list, hides the list view when the list is empty and shows
 * it otherwise, then asks both the list view's adapter and the fragment's adapter to redraw.
 */
package app.games.callbacks

import android.view.View

import databinding.FragmentGamesBinding

import one.store.games.ui.games.mobile.feature.games.GamesFragment

suspend fun updateGamesList(fragment: GamesFragment, list: List<*>) {
    fragment.gamesAdapter.updateItems(list)
    if (list.isEmpty()) {
        (fragment.binding as FragmentGamesBinding).gamesList.visibility = View.INVISIBLE
    } else {
        (fragment.binding as FragmentGamesBinding).gamesList.visibility = View.VISIBLE
    }
    // The list view may have no adapter attached yet, and the safe call then skips that refresh.
    val adapter = (fragment.binding as FragmentGamesBinding).gamesList.adapter
    adapter?.notifyDataSetChanged()
    fragment.gamesAdapter.notifyDataSetChanged()
}
