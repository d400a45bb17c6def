package one.store.games.common

import com.google.android.material.carousel.CarouselLayoutManager

class CustomLayoutManager : CarouselLayoutManager() {

    override fun U0(): Boolean {
        return false
    }
}
