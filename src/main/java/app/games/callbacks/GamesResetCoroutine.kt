/*
 * Puts the fragment back to its full games list: it clears the loading-more flag and restores
 * allGames into the adapter. It then refreshes both adapters and, 200 ms later, runs task 13 on
 * the fragment's view.
 */
package app.games.callbacks

import android.app.Activity

import databinding.FragmentGamesBinding

import one.store.games.ui.games.mobile.feature.games.GamesFragment

suspend fun resetGames(fragment: GamesFragment) {
    fragment.loadingMore = false
    val activity: Activity? = fragment.hostActivity
    // With no host activity, task 12 is skipped but the rest of the reset still runs.
    activity?.runOnUiThread(GamesFragmentTask(fragment, 12))
    fragment.gamesAdapter.restoreItems(fragment.allGames)
    fragment.gamesAdapter.notifyDataSetChanged()
    val adapter = (fragment.binding as FragmentGamesBinding).gamesList.adapter
    adapter?.notifyDataSetChanged()
    fragment.requireView().postDelayed(GamesFragmentTask(fragment, 13), 200L)
}
