package app.carousel;

/**
 * Слушатель смены позиции карусели.
 */
public interface OnPositionChangedListener {
    /**
     * Called with the position the carousel has moved to.
     */
    void onPositionChanged(int position);
}
