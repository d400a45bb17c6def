package modules;

import android.content.Context;

/** Holds the application context that the app graph hands out. */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
