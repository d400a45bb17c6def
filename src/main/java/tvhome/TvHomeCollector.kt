package tvhome

import kotlinx.coroutines.CoroutineScope
import one.store.games.ui.home.tv.TvHomeFragment

/** Loads the TV home's consoles while the fragment's view is at least created. */
class TvHomeCollector(
    private val fragment: TvHomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.refresh()
    }
}
