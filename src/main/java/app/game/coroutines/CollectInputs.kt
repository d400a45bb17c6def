/*
 * Forwards input events to the emulator view. StateChange events become key events, and
 * PointerEvent events become motion events whose source is chosen by the pointer type. Any other
 * event, and any unmatched pointer type, is dropped.
 */
package app.game.coroutines

import com.swordfish.libretrodroid.GLRetroView
import input.InputEvent
import input.PointerEvent
import input.StateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import one.store.games.ui.games.mobile.feature.game.GameActivity

internal suspend fun Flow<InputEvent>.collectInputs(activity: GameActivity) {
    // collectLatest cancels a handler that is still running when the next event arrives. Each send
    // is skipped when retroView() returns null.
    collectLatest { event ->
        when (event) {
            is StateChange -> activity.retroView()?.sendKeyEvent(event.action, event.keyCode)
            // the first argument of sendMotionEvent selects the motion source
            is PointerEvent -> when (event.type) {
                // Types 0, 1 and 2 map one-to-one onto the d-pad, the left stick and the right
                // stick.
                0 -> activity.retroView()?.sendMotionEvent(
                    GLRetroView.MOTION_SOURCE_DPAD,
                    event.x,
                    event.y
                )

                1 -> activity.retroView()?.sendMotionEvent(
                    GLRetroView.MOTION_SOURCE_ANALOG_LEFT,
                    event.x,
                    event.y
                )

                2 -> activity.retroView()?.sendMotionEvent(
                    GLRetroView.MOTION_SOURCE_ANALOG_RIGHT,
                    event.x,
                    event.y
                )

                // Type 3 sends the same x and y to two sources, the left analog stick first and
                // then the d-pad.
                3 -> {
                    activity.retroView()?.sendMotionEvent(
                        GLRetroView.MOTION_SOURCE_ANALOG_LEFT,
                        event.x,
                        event.y
                    )
                    activity.retroView()?.sendMotionEvent(
                        GLRetroView.MOTION_SOURCE_DPAD,
                        event.x,
                        event.y
                    )
                }

                // Type 4 goes to the right analog stick, the same source as type 2.
                4 -> activity.retroView()?.sendMotionEvent(
                    GLRetroView.MOTION_SOURCE_ANALOG_RIGHT,
                    event.x,
                    event.y
                )

                else -> {}
            }

            else -> {} //IGNORE
        }
    }
}
