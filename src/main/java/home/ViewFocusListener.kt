package home

import android.view.View
import one.store.games.ui.home.HomeFragment

/**
 * Focus listener of the home tiles beside the carousel: while the left tile (kind 0, My Games)
 * or the right tile (kind 1) has the focus, a D-pad press toward the carousel returns the focus to it.
 */
class ViewFocusListener(
    private val fragment: HomeFragment,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        view.isSelected = hasFocus
        if (kind == 0) {
            fragment.returnFocusLeft = hasFocus
        } else {
            fragment.returnFocusRight = hasFocus
        }
    }
}
