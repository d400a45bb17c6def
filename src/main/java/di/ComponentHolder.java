package di;

/**
 * Marker type. AppComponent implements it, and inject casts the component to it first.
 */
public interface ComponentHolder {}
