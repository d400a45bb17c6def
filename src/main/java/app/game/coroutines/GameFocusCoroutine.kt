/*
 * A suspend block that receives a CoroutineScope, ignores it, and only calls the activity's
 * observeFocus.
 */
package app.game.coroutines

import kotlinx.coroutines.CoroutineScope
import one.store.games.ui.games.mobile.feature.game.GameActivity

class GameFocusCoroutine(
    private val activity: GameActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.observeFocus()
    }
}
