/*
 * Animator listener that calls i1() on the carousel layout manager it was built with whenever an
 * animation ends; the start, repeat and cancel callbacks do nothing.
 */
package app.carousel;

import android.animation.Animator;

import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager;

public final class CarouselAnimatorListener implements Animator.AnimatorListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselAnimatorListener(CarouselLayoutManager carouselLayoutManager) {
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // still reaches i1().
        this.layoutManager.i1();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
