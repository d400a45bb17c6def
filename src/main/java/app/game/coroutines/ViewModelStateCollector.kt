package app.game.coroutines

import one.store.games.ui.games.mobile.feature.game.GameActivity

/** Shows the touch pads when no gamepad is connected, hides them when one is. */
internal class ViewModelStateCollector(private val activity: GameActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        activity.setTouchControllerVisible(value as Boolean)
    }
}
