package input

import android.view.KeyEvent

/** Gets a screen's key events first; true when it took the event, null or false leave it to the activity. */
fun interface KeyEventHandler {
    fun dispatchKeyEvent(event: KeyEvent): Boolean?
}
