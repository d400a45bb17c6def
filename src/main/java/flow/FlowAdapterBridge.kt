/*
 * Routes emitted values by mode: mode 0 pairs each value with index and passes it to a downstream
 * collector, mode 1 sends an IndexedValue to a channel, and any other mode reads the value as a
 * refresh flag for a MyGamesFragment. The type that target needs depends on mode, and a mismatch
 * fails only at the cast inside emit.
 */
package flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import one.store.games.ui.home.myGames.MyGamesFragment
import app.ui.binding.CarouselFormBinding
import app.ui2.FragmentHolder
import android.view.View
import ui.console.Item

/**
 * index tags emitted values in modes 0 and 1, and it is the adapter position that gets removed in
 * the refresh mode.
 */
class FlowAdapterBridge(
    @JvmField val index: Int,
    @JvmField val mode: Int,
    @JvmField val target: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Transform: value → IndexedItem(index, value)
                @Suppress("UNCHECKED_CAST")
                (target as FlowCollector<Any?>).emit(
                    IndexedItem(index, value as Payload)
                )
            }
            1 -> {
                // Sends IndexedValue(index, value) to the channel, then yields
                @Suppress("UNCHECKED_CAST")
                val chan = target as SendChannel<Any?>
                chan.send(IndexedValue(index, value))
                // Suspends briefly after each send so that other coroutines can run between
                // values.
                yield()
            }
            else -> {
                // Handler: value is Boolean (isRefresh)
                val isRefresh = value as Boolean
                val holder = target as FragmentHolder

                // Always notify activity refresh
                (holder.fragment as MyGamesFragment?)?.notifyActivityRefresh()

                // Only remove if refreshing
                if (isRefresh) {
                    val fragment = holder.fragment as MyGamesFragment?
                    if (fragment != null) {
                        val adapter = fragment.gamesAdapter
                        val currentItems = adapter.items
                        val newItems = mutableListOf<Item>()
                        // Rebuilds the list without position index; for example, items [a, b, c]
                        // with index 1 become [a, c].
                        for ((idx, item) in currentItems.withIndex()) {
                            if (idx != index) {
                                newItems.add(item as Item)
                            }
                        }
                        adapter.items = newItems
                        adapter.notifyItemRemoved(index)
                        adapter.notifyItemRangeChanged(index, adapter.items.size, null)

                        // When a refresh empties the list outside the first load, the carousel is
                        // hidden and the container is shown.
                        if (adapter.items.isEmpty() && !fragment.isFirstLoad) {
                            fragment.getViewDataBinding<CarouselFormBinding>().carousel.visibility = View.GONE
                            fragment.getViewDataBinding<CarouselFormBinding>().container.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
