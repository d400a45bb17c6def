/*
 * Gathers several unrelated two-argument steps in one class. These include merging a controls
 * event into state, flattening tuples, showing a loader error, unregistering an input-device
 * listener, cancelling vibrators, pairing list results, and handling a splash-screen failure. Some
 * cases read only the invocation arguments and others read the captured first and second values.
 * Every input is unchecked-cast, so a caller must pass exactly the types its case expects or a
 * ClassCastException is thrown.
 */
package app.game.coroutines

import logging.ErrorReporter
import logging.Logger
import android.os.Vibrator
import app.ui2.HostActivity
import api.state.ConsoleListResult
import controls.ControlsEvent
import controls.ControlsState
import controls.OffsetChanged
import controls.OpacityChanged
import controls.ScaleChanged
import input.InputDeviceCallback
import input.InputDeviceMonitor
import input.inputManager
import one.store.games.R
import one.store.games.lib.game.GameLoaderException
import one.store.games.ui.splash.SplashActivity
import retro.RetroViewHost
import tuples.Tuple2
import tuples.Tuple3
import tuples.Tuple5
import ui.splash.SplashView
import ui.splash.SplashViewModel
import vibration.VibrationController

// Shared two-argument suspend block; caseIndex selects which behaviour runs.
class MultiStepCoroutine private constructor(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : suspend (Any?, Any?) -> Any? {

    /**
     * Leaves both captured values null, so it only suits cases that read just p1 and p2, such as
     * 0, 1 and 5.
     */
    constructor(caseIndex: Int) : this(caseIndex, null, null)

    /**
     * Stores the captured value in second, the slot that case 2 and the default case read.
     */
    constructor(captured: Any?, caseIndex: Int) : this(caseIndex, null, captured)

    /**
     * Fills both captured slots, as cases 3 and 4 need.
     */
    constructor(first: Any?, second: Any?, caseIndex: Int) : this(caseIndex, first, second)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Applies one controls event to the current state
                var state = p1 as ControlsState
                val event = p2 as ControlsEvent
                // Only these three event types change the state, and copy replaces just their
                // fields. Any other ControlsEvent returns the state unchanged.
                if (event is OpacityChanged) {
                    state = state.copy(opacity = event.value)
                } else if (event is ScaleChanged) {
                    state = state.copy(scale = event.value)
                } else if (event is OffsetChanged) {
                    state = state.copy(offsetX = event.x, offsetY = event.y)
                }
                state
            }
            1 -> {
                val pair = p1 as Tuple2<*, *>
                val triple = p2 as Tuple3<*, *, *>
                // The pair comes first, so (a, b) and (c, d, e) become (a, b, c, d, e).
                Tuple5(pair.first, pair.second, triple.first, triple.second, triple.third)
            }
            2 -> {
                val exception = p2 as GameLoaderException
                // p1 is ignored, and the host comes from the captured second value.
                val host = second as RetroViewHost
                host.hideProgress()
                host.showError(exception.errorMessageId)
                Unit
            }
            3 -> {
                val monitor = first as InputDeviceMonitor
                val listener = second as InputDeviceCallback
                // Both objects come from the captured values, and the invocation arguments are
                // ignored.
                monitor.inputManager.unregisterInputDeviceListener(listener)
                Unit
            }
            4 -> {
                first as VibrationController
                val vibrators = second as List<Vibrator>
                for (vibrator in vibrators) {
                    // Each cancel is wrapped on its own, so a failure on one vibrator does not
                    // stop the rest from being cancelled.
                    runCatching {
                        vibrator.cancel()
                    }
                }
                Unit
            }
            5 -> {
                val listResults = p1 as List<*>
                val consoleResults = p2 as ConsoleListResult
                // Returns a Kotlin Pair of the two results without checking either one.
                Pair(listResults, consoleResults)
            }
            else -> {
                // Every caseIndex other than 0 to 5 lands here.
                val error = p2 as Throwable
                val viewModel = second as SplashViewModel
                // If getView returns null, the hide and message steps are skipped, but the tag and
                // the error report still run.
                val view = viewModel.getView() as SplashView?
                if (view != null) {
                    (view as SplashActivity).hideLoading()
                }
                val hostView = viewModel.getView() as SplashView?
                if (hostView != null) {
                    (hostView as HostActivity).showMessage(R.string.something_went_wrong)
                }
                Logger.tag("SplashActivity")
                // Only the throwable's message is passed on, and that message may be null.
                ErrorReporter.report(error.message)
                Unit
            }
        }
    }
}
