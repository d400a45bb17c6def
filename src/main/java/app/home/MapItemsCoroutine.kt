/*
 * Loads consoles for the given ids, passing null through unchanged, and hands them to collector
 * variant 3, with errors going to handler variant 3. MapItemsCoroutine wraps that call as a
 * launchable block and ignores its scope.
 */
package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

suspend fun HomeViewModel.mapItems(ids: List<String>?) {
    loadItemsUseCase.consolesFlow(ids).catch(HomeFlowAction(this, null, 3))
        .collect(HomeFlowCollector(this, 3))
}

/** The coroutine [HomeDataCollector] launches to map the loaded ids: runs [mapItems]. */
class MapItemsCoroutine(
    private val viewModel: HomeViewModel,
    private val ids: List<String>?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.mapItems(ids)
}
