// The made-up name the tilt controls' triple tap gives RadialGamePad's gesture event type: the triple tap on a pad's
// stick or d-pad is sent as a release (UP, KeyEvent.ACTION_UP) of its id, with no press before it (devices.InputDevice).
package app.game.coroutines

import android.view.KeyEvent

object SubStateChange {
    object ActionType {
        const val UP = KeyEvent.ACTION_UP
    }
}
