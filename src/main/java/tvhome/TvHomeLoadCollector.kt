/*
 * Pairs the login flow with an all-consoles fetch from the service gateway via ResultPairer(3),
 * using index 0 for both error and result handling.
 */
package tvhome

import app.console.AllConsolesFetcher
import app.home.ResultPairer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class TvHomeLoadCollector(
    private val viewModel: TvHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // flowOn(Dispatchers.IO) moves the login flow and the fetch off the caller's dispatcher.
        // catch and collect still run in the collecting coroutine's context.
        combine(
            viewModel.loginFlowProvider.create(),
            flow(AllConsolesFetcher(viewModel.serviceGateway)),
            ResultPairer(3),
        ).flowOn(Dispatchers.IO).catch(
            FetchStep(viewModel, 0),
        ).collect(ResultCollector(viewModel, 0))
    }
}
