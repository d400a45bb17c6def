package home

import com.google.android.material.card.MaterialCardView
import one.store.games.R
import one.store.games.ui.home.HomeFragment

/** Brings the carousel back to the current console and gives its card the focus. */
class EventHandler(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        val carousel = fragment.binding.carouselList
        carousel.scrollToPosition(fragment.currentPosition)
        carousel.findViewHolderForAdapterPosition(fragment.currentPosition)
            ?.itemView?.findViewById<MaterialCardView>(R.id.carousel_current_item)
            ?.requestFocus()
    }
}
