package app.game.coroutines

import android.graphics.drawable.GradientDrawable
import android.view.ViewConfiguration
import input.LambdaFlow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext
import one.store.games.ui.games.mobile.feature.game.GameActivity

object GameUiHelper {
    @JvmField
    val SHORT_PRESS_TIMEOUT: Long = (ViewConfiguration.getLongPressTimeout() * 0.1f).toLong()

    @JvmField
    val DOUBLE_LONG_PRESS_TIMEOUT: Long = (ViewConfiguration.getLongPressTimeout() * 2f).toLong()

    @JvmField
    val LONG_PRESS_TIMEOUT: Long = ViewConfiguration.getLongPressTimeout().toLong()

    /** How long the long-press feedback takes to fade in and out, and its progress to fill. */
    @JvmField
    val FADE_IN_DURATION: Long = 200

    @JvmField
    val FADE_OUT_DURATION: Long = 200

    @JvmField
    val PROGRESS_DURATION: Long = LONG_PRESS_TIMEOUT

    @JvmStatic
    fun createStrokedDrawable(activity: GameActivity, fillColor: Int, strokeColor: Int, baseDp: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(fillColor)
        val dpDensity = activity.resources.displayMetrics.densityDpi.toFloat()
        val scaledDp = (dpDensity / 160f) * baseDp
        drawable.setStroke(scaledDp.roundToInt(), strokeColor)
        return drawable
    }

    // Shows the feedback, takes the first value of the long-press timer merged with the given flow, then hides it.
    suspend fun awaitLongPress(activity: GameActivity, iconResId: Int, event: Flow<*>): Boolean {
        withContext(Dispatchers.Main, LongPressShowAnimation(activity, iconResId) as suspend CoroutineScope.() -> Unit)
        val merged = merge(LambdaFlow(LongPressDelayCollector(), 4), MappedFlow(event, 13))
        var longPressed = false
        try {
            longPressed = merged.first() as Boolean
        } finally {
            withContext(NonCancellable + Dispatchers.Main, LongPressHideAnimation(longPressed, activity) as suspend CoroutineScope.() -> Unit)
        }
        return longPressed
    }
}
