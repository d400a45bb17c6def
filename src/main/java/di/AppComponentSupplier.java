package di;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import modules.ContextModule;

/** Builds the app graph for Hilt's ApplicationComponentManager (the merged WrapperHolder's kind 3). */
public final class AppComponentSupplier implements ComponentSupplier {
    private final Context context;

    public AppComponentSupplier(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return new AppComponent(new AppModule(), new ContextModule(context));
    }
}
