package controls

import android.view.KeyEvent

/** The touch pad of a system: the buttons of its left and right pads ([left], [right], key codes). */
data class ControlsLayout(val id: String, val left: List<Int>, val right: List<Int>) {
    companion object {
        /** The pad of the systems this app plays: select and the shoulder on the left; A, B, start and the menu on the right. */
        @JvmField
        val DEFAULT = ControlsLayout(
            "default",
            listOf(KeyEvent.KEYCODE_BUTTON_SELECT, KeyEvent.KEYCODE_BUTTON_L1),
            listOf(KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_START, KeyEvent.KEYCODE_BUTTON_MODE),
        )
    }
}
