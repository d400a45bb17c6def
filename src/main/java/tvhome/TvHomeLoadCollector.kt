package tvhome

import app.console.AllConsolesFetcher
import app.flow.LoginFlow
import app.flow.TransformedFlow
import app.home.ResultPairer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal class TvHomeLoadCollector(
    private val viewModel: TvHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TransformedFlow(
            combine(
                viewModel.loginFlowProvider.create(),
                LoginFlow(AllConsolesFetcher(viewModel.serviceGateway), 4),
                ResultPairer(3),
            ).flowOn(Dispatchers.IO),
            5,
            FetchStep(viewModel, 0),
        ).collect(ResultCollector(viewModel, 0))
    }
}
