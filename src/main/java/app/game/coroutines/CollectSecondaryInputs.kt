/*
 * Passes key state changes to a SecondaryInputCollector, leaving out any key code in
 * tiltControlIds(); pointer and other events are dropped.
 */
package app.game.coroutines

import input.InputEvent
import input.StateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import one.store.games.ui.games.mobile.feature.game.GameActivity

internal suspend fun Flow<InputEvent>.collectSecondaryInputs(activity: GameActivity) {
    filter { event -> event is StateChange && event.keyCode !in tiltControlIds() }
        .map { it as StateChange }
        .collectLatest(SecondaryInputCollector(activity))
}
