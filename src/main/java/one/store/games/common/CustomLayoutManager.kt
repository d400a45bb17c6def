/*
 * Carousel layout manager with RecyclerView auto-measurement turned off.
 */
package one.store.games.common

import com.google.android.material.carousel.CarouselLayoutManager

class CustomLayoutManager : CarouselLayoutManager() {

    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }
}
