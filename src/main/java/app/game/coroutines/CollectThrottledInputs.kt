package app.game.coroutines

import batching.BatchFlowLambda
import flows.LoginFlow
import input.InputEvent
import input.StateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import one.store.games.ui.games.mobile.feature.game.GameActivity

internal suspend fun Flow<InputEvent>.collectThrottledInputs(activity: GameActivity) {
    filter { event -> event is StateChange }
        .map { it as StateChange }
        .let { BatchFlowLambda(it, Int.MAX_VALUE, 500, null) }
        .let { LoginFlow(it, 4) }
        .filter { events -> events.all { it.action == SubStateChange.ActionType.UP } }
        .collectLatest(ThrottledInputCollector(activity))
}
