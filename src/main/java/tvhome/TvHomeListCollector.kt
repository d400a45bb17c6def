package tvhome

import app.flow.TransformedFlow
import kotlinx.coroutines.CoroutineScope

internal class TvHomeListCollector(
    private val viewModel: TvHomeViewModel,
    private val items: List<QrResult>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TransformedFlow(
            viewModel.listMapper.map(items),
            5,
            FetchStep(viewModel, 3),
        ).collect(ResultCollector(viewModel, 3))
    }
}
