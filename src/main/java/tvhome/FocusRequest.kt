package tvhome

import one.store.games.ui.home.tv.TvHomeFragment

/** Gives the focus to the selected console card of the TV home once the list is drawn. */
class FocusRequest(
    private val fragment: TvHomeFragment,
) : Runnable {
    override fun run() {
        fragment.focusPending = false
        fragment.viewDataBinding.itemsList
            .findViewHolderForAdapterPosition(fragment.selectedIndex)
            ?.itemView?.requestFocus()
    }
}
