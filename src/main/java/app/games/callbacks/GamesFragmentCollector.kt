package app.games.callbacks

import b7.r0_2
import one.store.games.ui.games.mobile.feature.games.GamesFragment

/**
 * Collects the games state of the fragment's view model.
 */
internal class GamesFragmentCollector(private val fragment: GamesFragment) {
    
    /**
     * Runs in the caller's coroutine; gamesState is read from the fragment's view model at call
     * time.
     */
    suspend fun collectGames() {
        r0_2.h(
            r0_2.k(fragment.getViewModel().gamesState),
            GamesPagingCollector(fragment, null)
        )
    }
}
