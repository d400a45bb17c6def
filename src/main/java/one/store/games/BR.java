package one.store.games;

/** Ids of the data-binding variables that the app's layouts declare. */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int model = 2;
    public static final int presenter = 3;
    public static final int textRenderer = 4;
    public static final int viewModel = 5;
}
