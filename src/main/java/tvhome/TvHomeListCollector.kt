/*
 * Maps a list of QR results through the view model's list mapper and collects the mapped flow
 * under index 3.
 */
package tvhome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal class TvHomeListCollector(
    private val viewModel: TvHomeViewModel,
    private val items: List<QrResult>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // catch only sees failures raised by the mapping flow, not exceptions thrown inside
        // ResultCollector.
        viewModel.listMapper.map(items).catch(
            FetchStep(viewModel, 3),
        ).collect(ResultCollector(viewModel, 3))
    }
}
