/*
 * Builds the game screen's layout and overlay pipeline from the activity's flows. The layout flow
 * is joined with orientation using PairCombiner, and GameStateCoroutine applies each pair to the
 * activity. Game state, controls state and insets are joined by a CombinedFlow with
 * TripleCombiner. MultiStepCoroutine case 1 merges both results into a five-value tuple for
 * OverlayStateCollector.
 */
package app.game.coroutines

import input.CombinedFlow
import kotlinx.coroutines.flow.Flow
import one.store.games.ui.games.mobile.feature.game.GameActivity

class GameLoadCoroutine(
    private val activity: GameActivity
) : suspend () -> Unit {

    override suspend fun invoke() {
        val layoutSource = MappedFlow(activity.layoutFlow, 0)
        val layout = b7.r0_2.k(b7.c0_2(layoutSource, 0))
        val layoutWithOrientation = b7.h0_2(layout, activity.orientationFlow, PairCombiner, 0)
        val appliedLayout = b7.B_2(layoutWithOrientation, GameStateCoroutine(activity), 4)
        val gameState = MappedFlow(activity.viewModel.gameState, 1)
        val controlsState = b7.c0_2(activity.controlsStateFlow, 0)
        val insets = b7.c0_2(activity.insetsFlow, 0)
        // MultiStepCoroutine case 1 puts the three values it receives as the Tuple5's last three,
        // after the layout pair.
        val flows = arrayOf<Flow<*>>(gameState, controlsState, insets)
        val combined = CombinedFlow(flows, 6, TripleCombiner)
        x7.d_2.o0(b7.h0_2(appliedLayout, combined, MultiStepCoroutine(1), 0), OverlayStateCollector(activity))
    }
}
