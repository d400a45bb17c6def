// The made-up names the game screen's pieces give RadialGamePad's events (Event, Event.Button, Event.Direction):
// a button pressed or let go ([action] KeyEvent.ACTION_DOWN/UP, [keyCode]) and a direction of the motion source
// [type] (0 d-pad, 1 left stick, 2 right stick, 3 d-pad and left stick, 4 right d-pad) at [x], [y] in -1..1.
package input

sealed class InputEvent

data class StateChange(val action: Int, val keyCode: Int) : InputEvent()

data class PointerEvent(val type: Int, val x: Float, val y: Float) : InputEvent()
