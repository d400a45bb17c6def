/*
 * Holds the application's generated component and injects the OneStoreGamesApp subclass. onCreate
 * calls inject before the platform's onCreate runs. inject, guarded by isInitialized, sets the
 * app's auth data source and a worker factory whose map is keyed by worker class name. The
 * component itself is created by ApplicationComponentManager on the first generatedComponent call.
 */
package di;

import dagger.internal.MapBuilder;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Map;

import one.store.games.OneStoreGamesApp;

import work.AppWorkerFactory;


public abstract class BaseOneStoreApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Makes inject do its work once; it is set before the work starts, so a repeated call returns
     * at once.
     */
    public boolean isInitialized = false;
    /**
     * Creates the AppComponent through AppComponentSupplier the first time generatedComponent is
     * called, and returns that same component afterwards.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new AppComponentSupplier(this));

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the app's fields are set before the rest of the
        // platform's start-up.
        inject();
        super.onCreate();
    }

    /** Injects the app's fields once (also asked by WorkManager when it starts before onCreate). */
    public final void inject() {
        if (!isInitialized) {
            isInitialized = true;
            // The same generated component is cast first to ComponentHolder and then to
            // AppComponent; each cast fails with ClassCastException if the supplier built some
            // other type.
            ComponentHolder holder = (ComponentHolder) componentHolder.generatedComponent();
            // Fails with ClassCastException unless the concrete application class is
            // OneStoreGamesApp.
            OneStoreGamesApp app = (OneStoreGamesApp) this;
            AppComponent component = (AppComponent) holder;
            // A new AuthDataSource over the component's shared API, database and session store.
            app.authDataSource = component.createStoreApiService();
            // Registers each worker provider under its worker class name.
            MapBuilder builder = MapBuilder.newMapBuilder(7);
            builder.put("one.store.games.ui.games.shared.storage.cache.CacheCleanerWork", component.cacheCleanerWork);
            builder.put("one.store.games.ui.games.tv.channel.ChannelUpdateWork", component.channelUpdateWork);
            builder.put("one.store.games.ui.games.shared.library.CoreUpdateWork", component.coreUpdateWork);
            builder.put("one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork", component.downloadGameWork);
            builder.put("one.store.games.ui.games.mobile.feature.games.works.ExtractGameWork", component.extractGameWork);
            builder.put("one.store.games.ui.games.shared.library.LibraryIndexWork", component.libraryIndexWork);
            builder.put("one.store.games.ui.games.shared.savesync.SaveSyncWork", component.saveSyncWork);
            Map workers = builder.build();
            app.workerFactory = new AppWorkerFactory(workers);
        }
    }
}
