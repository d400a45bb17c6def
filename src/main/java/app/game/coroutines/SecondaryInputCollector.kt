package app.game.coroutines

import input.StateChange
import one.store.games.ui.games.mobile.feature.game.GameActivity

/** A touch on another control of the pads stops the tilt tracking. */
internal class SecondaryInputCollector(private val activity: GameActivity) : suspend (StateChange) -> Unit {
    override suspend fun invoke(event: StateChange) = activity.stopTilt()
}
