package controls

/** The user's settings of the touch pad: its opacity, scale and margins. */
data class ControlsState(
    val opacity: Float = 1f,
    val scale: Float = 0.5f,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
)

/** A change of the touch pad's settings while the user customizes it. */
sealed class ControlsEvent

data class OpacityChanged(val value: Float) : ControlsEvent()

data class ScaleChanged(val value: Float) : ControlsEvent()

/**
 * Carries both offsets, so X and Y change in one event.
 */
data class OffsetChanged(val x: Float, val y: Float) : ControlsEvent()
