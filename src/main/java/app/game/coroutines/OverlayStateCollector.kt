/*
 * Unpacks each emitted five-tuple into layout, orientation, visibility, controls state and insets
 * for the activity's updateLayout.
 */
package app.game.coroutines

import android.graphics.Rect
import controls.ControlsLayout
import controls.ControlsState
import one.store.games.ui.games.mobile.feature.game.GameActivity
import tuples.Tuple5

/** Lays the touch pads out for (layout, orientation, visible, settings, insets). */
internal class OverlayStateCollector(private val activity: GameActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // Any other value shape fails with ClassCastException; the orientation may be any Number
        // and is narrowed to Int.
        val state = value as Tuple5<*, *, *, *, *>
        activity.updateLayout(
            state.first as ControlsLayout,
            (state.second as Number).toInt(),
            state.third as Boolean,
            state.fourth as ControlsState,
            state.fifth as Rect,
        )
    }
}
