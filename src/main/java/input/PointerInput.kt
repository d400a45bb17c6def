package input

import devices.InputDevice

/** The tilt tracking of the touch pads' stick or d-pad [id] (Lemuroid's TiltTracker): the device's tilt moves it. */
class PointerInput(val id: Int) {

    /** Moves the stick of the [pads] that have it to [x], [y] (0..1 each, the centre at 0.5). */
    fun send(x: Float, y: Float, pads: Sequence<InputDevice>) {
        pads.forEach { it.simulateMotionEvent(id, x, y) }
    }

    /** Puts the stick back in the centre. */
    fun stop(pads: Sequence<InputDevice>) = send(0.5f, 0.5f, pads)
}
