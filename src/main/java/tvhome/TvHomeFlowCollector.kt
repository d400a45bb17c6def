package tvhome

import app.console.ConsolesFetcher
import app.flow.LoginFlow
import app.flow.TransformedFlow
import app.home.ResultPairer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal class TvHomeFlowCollector(
    private val viewModel: TvHomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TransformedFlow(
            combine(
                viewModel.loginFlowProvider.create(),
                LoginFlow(ConsolesFetcher(viewModel.accountRepository), 4),
                ResultPairer(4),
            ).flowOn(Dispatchers.IO),
            5,
            FetchStep(viewModel, 1),
        ).collect(ResultCollector(viewModel, 1))
    }
}
