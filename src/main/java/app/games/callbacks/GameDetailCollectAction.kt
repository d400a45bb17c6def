package app.games.callbacks

import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorReporter
import logging.Logger

/**
 * What the games screen does when one of its flows fails ([kind] 0 library, 1 favourite, 2 search): the failure is
 * logged, and a failed search shows as such.
 */
class GameDetailCollectAction(
    private val viewModel: GameDetailViewModel,
    continuation: Any? = null,
    private val kind: Int = 0,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * Every kind logs the cause. Kind 2 also replaces the whole gamesState with
     * GamesUiState(failed = true), leaving every other field at its default.
     */
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Logger.tag("GamesViewModel")
        ErrorReporter.report(cause.message)
        if (kind == 2) viewModel.gamesState.value = GamesUiState(failed = true)
    }

    /** The kinds of [SwitchingFlowCollector] the games screen collects with. */
    object Action {
        const val PLAY = 1
    }
}

/** A failure of the favourite's flow: logged. */
class FallbackAction(arity: Int, continuation: Any?, kind: Int) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * The constructor arguments are ignored; this only logs the cause.
     */
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Logger.tag("GamesViewModel")
        ErrorReporter.report(cause.message)
    }
}
