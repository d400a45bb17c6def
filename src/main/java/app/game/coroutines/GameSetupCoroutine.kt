/*
 * A suspend block whose only step is to call the activity's setupGame.
 */
package app.game.coroutines

import one.store.games.ui.games.mobile.feature.game.GameActivity

class GameSetupCoroutine(
    private val activity: GameActivity
) : suspend () -> Unit {

    override suspend fun invoke() {
        activity.setupGame()
    }
}
