package cards

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import games.Item
import home.games.coroutines.GameInstallCollector
import kotlinx.coroutines.launch
import mygames.BindingSource

/**
 * Long press on a game card. On a My Games card (kind 1) it removes the game's files
 * (the "press and hold" of msg_press_hold); a favourite row (kind 0) has no long-press action.
 */
class ItemLongClickListener(
    @JvmField val viewModel: Any,
    @JvmField val item: Item,
    @JvmField val holder: RecyclerView.ViewHolder,
    @JvmField val position: Int,
    @JvmField val kind: Int,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        if (kind != 1) {
            return false
        }
        val gamesViewModel = (viewModel as BindingSource).fragment.viewModel
        gamesViewModel.viewModelScope.launch {
            GameInstallCollector(gamesViewModel, item, position).collect()
        }
        return true
    }
}
