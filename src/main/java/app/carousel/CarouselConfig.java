/*
 * Mutable holder for carousel layout options; build() passes them by position to a new
 * CarouselLayoutManager.
 */
package app.carousel;

import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager;

public final class CarouselConfig {

    public final CarouselLayoutManager build() {
        // The arguments are positional, so swapping two booleans still compiles but changes which
        // option each value sets.
        return new CarouselLayoutManager(this.flat, this.circular, this.maxScale, this.autoScroll, this.scrollEnabled, this.centerItems, this.overlap);
    }

    public boolean autoScroll;
    public boolean centerItems;
    public boolean circular;
    public boolean flat;
    public float maxScale;
    public int overlap;
    public boolean scrollEnabled;
}
