/*
 * Filters a games list by the text in a search field each time that text changes. afterTextChanged
 * trims the query, filters the fragment's full list (games, or items for favourites) into its
 * adapter's items, and tells the adapter to redraw. The other two TextWatcher callbacks do
 * nothing, and a fragment of any other type is left untouched.
 */
package callbacks

import android.text.Editable
import android.text.TextWatcher
import games.Item
import one.store.games.ui.home.favourites.FragmentFavourites
import one.store.games.ui.home.myGames.MyGamesFragment

/** Filters a games list (My Games, or favourites for kind 1) by the title typed in its search field. */
class SearchTextWatcher(
    private val fragment: Any,
    @Suppress("UNUSED_PARAMETER") kind: Int = 0,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString().orEmpty().trim()
        when (fragment) {
            is MyGamesFragment -> {
                // Filtering starts from the fragment's full list, not from the adapter's current
                // items, so deleting characters widens the results again.
                fragment.gamesAdapter.items = fragment.games.filter { it.matches(query) }
                fragment.gamesAdapter.notifyDataSetChanged()
            }
            is FragmentFavourites -> {
                fragment.adapter.items = fragment.items.filter { (it as Item).matches(query) }
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * An empty query, including blank input after trimming, keeps every item; otherwise the title
     * must contain the query, ignoring case. A null title counts as empty, so it matches no
     * non-empty query.
     */
    private fun Item.matches(query: String): Boolean =
        query.isEmpty() || title.orEmpty().contains(query, ignoreCase = true)
}
