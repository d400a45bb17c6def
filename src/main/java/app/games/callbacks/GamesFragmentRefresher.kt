/*
 * Clears needsRefresh and runs the app update list task on the host activity's UI thread if there
 * is a host. It then reloads gamesAdapter from gameList and posts the carousel update 200 ms
 * later.
 */
package app.games.callbacks

import one.store.games.ui.games.mobile.feature.games.GamesFragment

/**
 * Refresh games list.
 */
internal class GamesFragmentRefresher(private val fragment: GamesFragment) {
    
    suspend fun refresh() {
        fragment.needsRefresh = false
        fragment.hostActivity?.runOnUiThread(GamesFragmentTask(fragment, GamesFragmentTask.Action.UpdateAppUpdateList))
        fragment.gamesAdapter.updateGames(fragment.gameList)
        fragment.gamesAdapter.d()
        fragment.getBinding().carouselList.adapter?.d()
        fragment.g0().postDelayed(GamesFragmentTask(fragment, GamesFragmentTask.Action.UpdateCarousels), 200)
    }
}
