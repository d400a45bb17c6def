package input

import android.view.KeyEvent

/** Gets a screen's key events first; returns null when it leaves the event to the activity. */
fun interface KeyEventHandler {
    fun dispatchKeyEvent(event: KeyEvent): Boolean?
}
