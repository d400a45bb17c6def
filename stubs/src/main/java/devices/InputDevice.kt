// Stand-in for RadialGamePad (com.github.Swordfish90:RadialGamePad, the on-screen touch pad; JitPack only, not
// served here), under the name the game screen's pieces give it (devices.InputDevice). A plain column of buttons,
// one a key code it is given: pressing one sends a button event (down, then up when it is let go) on events();
// simulateMotionEvent sends the direction the tilt controls feed it.
package devices

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.Button
import android.widget.LinearLayout
import input.InputEvent
import input.PointerEvent
import input.StateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class InputDevice(context: Context, buttons: List<Int>) : LinearLayout(context) {

    private val events = MutableSharedFlow<InputEvent>(extraBufferCapacity = 64)

    init {
        orientation = VERTICAL
        for (keyCode in buttons) {
            addView(Button(context).apply {
                text = KeyEvent.keyCodeToString(keyCode).removePrefix("KEYCODE_BUTTON_")
                tag = keyCode
                setOnTouchListener { _, motion ->
                    when (motion.actionMasked) {
                        MotionEvent.ACTION_DOWN -> events.tryEmit(StateChange(KeyEvent.ACTION_DOWN, keyCode))
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> events.tryEmit(StateChange(KeyEvent.ACTION_UP, keyCode))
                    }
                    false
                }
            })
        }
    }

    fun events(): Flow<InputEvent> = events

    fun simulateMotionEvent(id: Int, relativeX: Float, relativeY: Float) {
        events.tryEmit(PointerEvent(id, relativeX, relativeY))
    }
}
