/*
 * Feeds each frame's animated value into the carousel layout manager as an Int, then calls h1 with
 * the fixed position and the manager's y and z.
 */
package app.carousel

import android.animation.ValueAnimator
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager
import util.floatToInt

class CarouselAnimationListener(
    val layoutManager: CarouselLayoutManager,
    val position: Int
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws ClassCastException unless the animator produces Float values.
        val value = animation.animatedValue as Float
        layoutManager.t = value.floatToInt()
        layoutManager.h1(position, layoutManager.y, layoutManager.z)
    }
}
