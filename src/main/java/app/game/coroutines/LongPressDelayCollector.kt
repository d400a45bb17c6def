package app.game.coroutines

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits true once the long-press timeout has passed.
class LongPressDelayCollector : suspend (FlowCollector<Boolean>) -> Unit {

    /**
     * Emits at most once; cancellation during the delay means nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        delay(GameUiHelper.LONG_PRESS_TIMEOUT)
        collector.emit(true)
    }
}
