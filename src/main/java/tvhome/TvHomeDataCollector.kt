/*
 * Fetches categories through the view model's API holder and collects the results. FetchStep and
 * ResultCollector share index 2, so errors and results of this load are handled under the same
 * number.
 */
package tvhome

import app.console.CategoriesFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class TvHomeDataCollector(
    private val viewModel: TvHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow(CategoriesFetcher(viewModel.apiHolder)).catch(
            FetchStep(viewModel, 2),
        ).collect(ResultCollector(viewModel, 2))
    }
}
