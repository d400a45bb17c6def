package one.store.games.ui.home.downloads

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import ui.console.ConsoleAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.games.callbacks.GameActionReceiver
import app.ui.binding.ListHeaderBinding
import app.downloads.ui.DownloadsTask
import downloads.DownloadsViewModel
import app.downloads.ui.InjectableFragment
import catalog.DownloadItem
import one.store.games.R
import scope.launchWhenStarted

/**
 * Fragment displaying the downloads list.
 */
class FragmentDownloads : InjectableFragment<ListHeaderBinding>() {
    val viewModel: DownloadsViewModel by viewModels()

    @JvmField
    val adapter = ConsoleAdapter(1).apply {
        items = emptyList<Any>()
    }

    val downloadReceiver = GameActionReceiver(this, 2)

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_downloads

    override fun onStop() {
        super.onStop()

        // Unregister the broadcast receiver
        LocalBroadcastManager.getInstance(baseActivity!!).unregisterReceiver(downloadReceiver)
    }

    override fun onStart() {
        super.onStart()

        // Register the broadcast receiver with specific actions
        val intentFilter = IntentFilter().apply {
            addAction("one.store.games.Download_State_Finished")
            addAction("one.store.games.Download_Unauthorized")
            addAction("one.store.games.Unknown_Device")
            addAction("one.store.games.Max_Requests_Reached")
            addAction("one.store.games.Download_In_Progress")
            addAction("one.store.games.Extracting_In_Progress")
            addAction("one.store.games.Cores_Download_In_Progress")
            addAction("one.store.games.Indexing_After_Download")
            addAction("one.store.games.Download_Error")
            addAction("one.store.games.Extraction_Error")
            addAction("one.store.games.Indexing_Done")
            addAction("one.store.games.Download_Canceled")
            addAction("one.store.games.No_Subscription_Found")
            addAction("one.store.games.Expired_or_Invalid_Subscription")
            addAction("one.store.games.Pending_Subscription")
            addAction("one.store.games.Open_Plans_Page_Expired")
            addAction("one.store.games.Open_Plans_Page_Max_Downloads")
        }

        // Register the download receiver to listen for broadcasted actions
        LocalBroadcastManager.getInstance(baseActivity!!).registerReceiver(downloadReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDataBinding.viewModel = viewModel

        viewModel.attach(this)
        viewDataBinding.executePendingBindings()
        viewDataBinding.itemsList.adapter = adapter

        // Start a coroutine to observe changes in the workers list from the view model
        launchWhenStarted(this, Lifecycle.State.CREATED) {
            // Collect the workers list flow
            viewModel.workersList.collect { stateList ->
                // The rows name their console from the consoles saved on this device
                adapter.listener = viewModel.consoleRepository.api.consoleDao.getAll()
                // Update the adapter with the new list
                val safeList = stateList.toMutableList()
                adapter.setItems(safeList)

                // Update the visibility of the placeholder based on the size of the list
                if (safeList.isEmpty()) {
                    viewDataBinding.contentContainer.visibility = View.VISIBLE
                } else {
                    viewDataBinding.contentContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Finds the index of an item with the specified identifier in the adapter.
     *
     * @param contentId The unique identifier of the item to find.
     * @return The index of the item in the adapter, or -1 if there is none.
     */
    fun indexOfItem(contentId: String): Int {
        val items = adapter.items

        // Without a match the fallback value is not in the list, so the result is -1
        return items.indexOf(items.find { (it as DownloadItem).gameUniqueId == contentId } ?: 0)
    }

    companion object {
        /**
         * Hides the progress bar for the specified item.
         *
         * @param contentId The unique identifier of the item to hide the progress bar for.
         */
        @JvmStatic
        fun hideItemProgress(fragment: FragmentDownloads, contentId: String) {
            val index = fragment.indexOfItem(contentId)
            val viewHolder = fragment.viewDataBinding.itemsList.findViewHolderForAdapterPosition(index)

            viewHolder?.itemView?.findViewById<LinearLayout>(R.id.download_container)?.visibility = View.INVISIBLE
        }

        /**
         * Updates the state of the specified item on the UI thread.
         *
         * @param contentId The unique identifier of the item to update
         */
        @JvmStatic
        fun postStateUpdate(fragment: FragmentDownloads, contentId: String) {
            fragment.baseActivity?.runOnUiThread(DownloadsTask(fragment, contentId, 0))
        }
    }
}
