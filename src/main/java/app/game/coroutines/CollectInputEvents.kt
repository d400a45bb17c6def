/*
 * Traces each non-null input event under the "events" label and passes the results to a
 * DialogResultCollector, using InputFlow with code 0.
 */
package app.game.coroutines

import input.InputEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import one.store.games.ui.games.mobile.feature.game.GameActivity

internal suspend fun Flow<InputEvent>.collectInputEvents(
    activity: GameActivity,
    inputFlows: Flow<InputEvent>
) {
    // Code 0 makes each event wait for a long press on the menu icon, read from inputFlows.
    // collectLatest cancels that wait when a newer event arrives.
    return InputFlow(0, filterNotNull(), activity, inputFlows)
        .onEach {
            traceFlow("events") {
                trace("events") { it }
            }
        }
        .collectLatest(DialogResultCollector(activity))
}
