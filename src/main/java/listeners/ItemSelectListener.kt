package listeners

import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import one.store.games.ui.home.HomeFragment

/** Told the item that settled in the centre of a carousel; variant 18 keeps it as the home fragment's current position. */
class ItemSelectListener(private val target: Any, private val variant: Int) : CarouselLayoutManager.OnSelected {
    override fun onItemSelected(position: Int) {
        if (variant == 18) {
            (target as HomeFragment).currentPosition = position
        }
    }
}
