package di;

import android.os.Handler;
import android.os.Looper;

/** The app's provider module: what the graph makes without other dependencies. */
public final class AppModule {

    /** The main-thread handler the view models post to. */
    public Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
