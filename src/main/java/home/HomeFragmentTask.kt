package home

import one.store.games.ui.home.HomeFragment

/**
 * Moves the focus out of the home carousel on a D-pad press: to the left tile (kind 0)
 * or to the right tile (kind 4).
 */
class HomeFragmentTask(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 0) {
            fragment.binding.thumbnailCard.requestFocus()
        } else {
            fragment.binding.iconView.requestFocus()
        }
    }
}
