package di;

import flow.MapBuilder;

import android.app.Application;

import generated.ComponentSupplier;

import managers.ComponentManager;

import maps.ProviderMap;

import one.store.games.OneStoreGamesApp;

import work.AppWorkerFactory;

import app.wrapper.WrapperHolder;

public abstract class BaseOneStoreApplication extends Application implements ComponentSupplier {
    public boolean isInitialized = false;
    public final ComponentManager componentHolder = new ComponentManager(new WrapperHolder(this, 3));

    @Override
    public final Object getComponent() {
        return componentHolder.getComponent();
    }

    @Override
    public void onCreate() {
        if (!isInitialized) {
            isInitialized = true;
            ComponentHolder holder = (ComponentHolder) componentHolder.getComponent();
            OneStoreGamesApp app = (OneStoreGamesApp) this;
            AppComponent component = (AppComponent) holder;
            app.tracker = component.createStoreApiService();
            // Registers each worker provider under its worker class name.
            MapBuilder builder = ProviderMap.builder(7);
            builder.put(component.cacheCleanerWork, "one.store.games.ui.games.shared.storage.cache.CacheCleanerWork");
            builder.put(component.channelUpdateWork, "one.store.games.ui.games.tv.channel.ChannelUpdateWork");
            builder.put(component.coreUpdateWork, "one.store.games.ui.games.shared.library.CoreUpdateWork");
            builder.put(component.downloadGameWork, "one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork");
            builder.put(component.extractGameWork, "one.store.games.ui.games.mobile.feature.games.works.ExtractGameWork");
            builder.put(component.libraryIndexWork, "one.store.games.ui.games.shared.library.LibraryIndexWork");
            builder.put(component.saveSyncWork, "one.store.games.ui.games.shared.savesync.SaveSyncWork");
            ProviderMap workers = builder.build();
            app.preferences = new AppWorkerFactory(workers);
        }
        super.onCreate();
    }
}
