package tvhome

import app.console.CategoriesFetcher
import app.flow.LoginFlow
import app.flow.TransformedFlow
import kotlinx.coroutines.CoroutineScope

internal class TvHomeDataCollector(
    private val viewModel: TvHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TransformedFlow(
            LoginFlow(CategoriesFetcher(viewModel.apiHolder), 4),
            5,
            FetchStep(viewModel, 2),
        ).collect(ResultCollector(viewModel, 2))
    }
}
