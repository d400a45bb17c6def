package app.game.coroutines

import input.StateChange
import one.store.games.ui.games.mobile.feature.game.GameActivity

/** The ids of the touch pads' sticks and d-pads, the motion sources collectInputs sends on (0 to 4); tilt can drive them. */
internal fun tiltControlIds() = 0..4

/** A triple tap on a pad's stick or d-pad ([events] its gestures): turns tilt tracking of that stick on, or off again. */
internal class ThrottledInputCollector(private val activity: GameActivity) : suspend (List<StateChange>) -> Unit {
    override suspend fun invoke(events: List<StateChange>) {
        // Acts only when all events carry one and the same keyCode within 0 to 4. For example, [2,
        // 2, 2] gives 2, while [2, 3], an empty list or 7 return without change.
        val id = events.map { it.keyCode }.distinct().singleOrNull()?.takeIf { it in tiltControlIds() } ?: return
        val tracking = activity.pointerInput
        activity.stopTilt()
        // Tilt is always stopped first and restarted only for a different id. Tapping the tracked
        // id again therefore leaves tilt off, which makes it a toggle.
        if (tracking?.id != id) activity.startTilt(id)
    }
}
