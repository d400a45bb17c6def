package app.game.coroutines

import android.view.HapticFeedbackConstants
import one.store.games.ui.games.mobile.feature.game.GameActivity

/** After a press of the menu button: held long enough ([value] true), the pause menu opens. */
internal class DialogResultCollector(private val activity: GameActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (value == true) {
            activity.window.decorView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            activity.displayOptionsDialog()
        }
    }
}
