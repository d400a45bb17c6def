package downloads

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.console.ConsoleRepository
import app.downloads.ui.UIData
import app.home.pendingDownloadsFlow
import app.ui2.FragmentHolder
import catalog.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import one.store.games.ui.home.downloads.FragmentDownloads
import one.store.games.ui.home.host.HomeActivity

/** View model of the downloads list: the pending downloads, as rows and as UI state. */
class DownloadsViewModel(
    val consoleRepository: ConsoleRepository,
) : FragmentHolder() {

    /** The last pending-downloads state, set by [app.downloads.ui.PendingDataCoroutine]. */
    @JvmField
    val uiState = MutableLiveData<UIData>()

    /** The pending downloads, as rows of the list. */
    val workersList: Flow<List<DownloadItem>> = consoleRepository.pendingDownloadsFlow().map { it.items }

    /** The back icon and the action button of the screen: back to the home screen. */
    fun onActionClick(view: View) {
        // With no fragment attached the click is ignored. The host must be a HomeActivity; any
        // other host throws ClassCastException.
        val fragment = getFragment() as FragmentDownloads? ?: return
        (fragment.baseActivity as HomeActivity).navController.popBackStack()
    }
}
