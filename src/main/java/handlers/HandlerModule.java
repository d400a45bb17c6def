package handlers;

import android.os.Handler;

import dagger.internal.Preconditions;

import di.AppModule;

/** Dagger's factory of the app module's main-thread handler (the view models post to it). */
public final class HandlerModule {

    public static Handler provideHandler(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHandler());
    }
}
