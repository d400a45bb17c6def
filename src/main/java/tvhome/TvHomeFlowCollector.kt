/*
 * Combines the login flow with a consoles fetch from the account repository, pairing their values
 * with ResultPairer(4). Upstream work runs on IO; errors go to FetchStep and results to
 * ResultCollector, both with index 1.
 */
package tvhome

import app.console.ConsolesFetcher
import app.home.ResultPairer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class TvHomeFlowCollector(
    private val viewModel: TvHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // combine emits only after both sources have emitted once. After that it emits again
        // whenever either source emits, using the latest value of each.
        combine(
            viewModel.loginFlowProvider.create(),
            flow(ConsolesFetcher(viewModel.accountRepository)),
            ResultPairer(4),
        ).flowOn(Dispatchers.IO).catch(
            FetchStep(viewModel, 1),
        ).collect(ResultCollector(viewModel, 1))
    }
}
