package observers

import androidx.lifecycle.Observer
import one.store.games.data.remote.api.dto.Console
import one.store.games.ui.home.HomeFragment

/** Puts the consoles the home view model emits into the home carousel's adapter. */
class ResultObserver(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val consoles = value as List<Console>
        fragment.consoles.clear()
        fragment.consoles.addAll(consoles)
        fragment.consoleAdapter.items = fragment.consoles
        fragment.consoleAdapter.notifyDataSetChanged()
    }
}
