/*
 * Applies a controls layout and an orientation to the activity, both unpacked from one Tuple2.
 */
package app.game.coroutines

import controls.ControlsLayout
import one.store.games.ui.games.mobile.feature.game.GameActivity
import tuples.Tuple2

class GameStateCoroutine(
    private val activity: GameActivity
) : suspend (Tuple2<*, *>) -> Unit {

    override suspend fun invoke(tuple: Tuple2<*, *>) {
        val layout = tuple.first as ControlsLayout
        // A second value that is not a Number fails this cast, and toInt truncates a fractional
        // value.
        val orientation = (tuple.second as Number).toInt()
        activity.applyLayout(layout, orientation)
    }
}
