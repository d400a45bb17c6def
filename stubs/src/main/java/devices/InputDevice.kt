// Stand-in for RadialGamePad (com.github.Swordfish90:RadialGamePad, the on-screen touch pad; JitPack only, not
// served here), under the name the game screen's pieces give it (devices.InputDevice). A plain column of buttons,
// one a key code it is given: pressing one sends a button event (down, then up when it is let go) on events(); above
// them, when it is given a [stick] id, the area of its stick or d-pad: three taps on it in a row, each within the
// double tap timeout of the last, send its triple tap gesture (a release of the stick's id, as the code names it);
// simulateMotionEvent moves that stick to a position (0..1 each axis), sending its direction (-1..1).
package devices

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.LinearLayout
import input.InputEvent
import input.PointerEvent
import input.StateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class InputDevice(context: Context, buttons: List<Int>, private val stick: Int? = null) : LinearLayout(context) {

    private val events = MutableSharedFlow<InputEvent>(extraBufferCapacity = 64)

    private val taps = mutableListOf<Long>()

    init {
        orientation = VERTICAL
        if (stick != null) {
            addView(View(context).apply {
                tag = STICK
                minimumHeight = 120
                setOnTouchListener { _, motion ->
                    if (motion.actionMasked == MotionEvent.ACTION_UP) tapped(motion.eventTime)
                    true
                }
            })
        }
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
        if (id == stick) events.tryEmit(PointerEvent(id, relativeX * 2 - 1, relativeY * 2 - 1))
    }

    private fun tapped(time: Long) {
        if (taps.isNotEmpty() && time - taps.last() > ViewConfiguration.getDoubleTapTimeout()) taps.clear()
        taps.add(time)
        if (taps.size == 3) {
            taps.clear()
            events.tryEmit(StateChange(KeyEvent.ACTION_UP, stick!!))
        }
    }

    companion object {
        /** The tag of the stick's area. */
        const val STICK = "stick"
    }
}
