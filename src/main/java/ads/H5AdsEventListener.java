package ads;

/**
 * Слушатель событий H5-рекламы.
 */
public interface H5AdsEventListener {
    /**
     * Implementations receive each event as one string, unparsed.
     */
    void onH5AdsEvent(String event);
}
