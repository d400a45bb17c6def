package di;

import android.content.Context;

import androidx.lifecycle.m0_2;

import cache.CacheClient;

import collect.ArrayCopy;
import collect.CollectionSizes;

import config.SettingsFactory;

import app.welravo.CoreVariableRepository;
import app.welravo.CoreVariableStore;

import datasource.AuthDataSource;

import games.GamesEntryPoint;

import generated.GuideProviderComponent;

import inject.InstanceProvider;
import inject.LazyValue;
import inject.Memoized;

import installer.InstallerService;

import java.util.LinkedHashSet;

import library.GameLibrary;

import local.LocalStore;

import managers.LayoutComponent;
import managers.ProvidersComponent;

import metadata.GameMetadataProvider;

import modules.ContextModule;

import notify.StatusNotifier;

import one.store.games.data.remote.api.IOneStoreGamesApi;

import one.store.games.lib.library.db.RetrogradeDatabase;

import one.store.games.lib.saves.SaveRepository;

import options.ConfigValue;

import platform.PlatformComponent;

import preconditions.Preconditions;

import providers.ExternalStorageProvider;
import providers.LocalStorageProvider;

import provides.ProvidedChecks;

import api.remote.AuthUseCases;

import saves.SaveStorage;
import saves.SaveSyncChecker;
import saves.StorageInfo;

import savesync.SaveSyncService;

import session.SessionStore;

import settings.SharedSettings;

import app.storage.StorageDirectories;
import app.storage.StorageProvider;
import app.storage.StorageProviders;

import worker.WorkerEntryPoint;
import worker.WorkerInjector;

/**
 * Application-wide dependency graph. Providers are created by index through {@link SingletonProvider}.
 */
public final class AppComponent implements PlatformComponent, LayoutComponent, ProvidersComponent, GuideProviderComponent, ComponentHolder, GamesEntryPoint, WorkerEntryPoint, WorkerInjector {

    public final AppComponent self = this;

    public final m0_2 application;

    public final ContextModule appModule;
    public final InstanceProvider cacheCleanerWork;
    public final InstanceProvider channelUpdateWork;
    public final InstanceProvider coreUpdateWork;
    public final InstanceProvider downloadGameWork;
    public final InstanceProvider extractGameWork;
    public final InstanceProvider libraryIndexWork;
    public final InstanceProvider saveSyncWork;

    public final InstanceProvider oneStoreGamesApi;
    public final InstanceProvider storeApiHelper;

    public final InstanceProvider installerProvider;

    public final InstanceProvider downloadRepository;

    public final InstanceProvider gameStoreProvider;
    public final InstanceProvider remoteConfig;
    public final InstanceProvider adsManagerProvider;
    public final InstanceProvider retrogradeDatabase;

    public final InstanceProvider directoriesManager;
    public final InstanceProvider directoriesHelper;
    public final InstanceProvider gameMetadataProvider;

    public AppComponent(
            m0_2 application,
            ContextModule appModule
    ) {
        this.application = application;
        this.appModule = appModule;

        this.oneStoreGamesApi = Memoized.of(new SingletonProvider(this, 0));

        this.storeApiHelper = Memoized.of(new SingletonProvider(this, 2));

        this.installerProvider = Memoized.of(new SingletonProvider(this, 1));

        this.downloadRepository = Memoized.of(new SingletonProvider(this, 4));

        this.gameStoreProvider = Memoized.of(new SingletonProvider(this, 3));

        cacheCleanerWork = LazyValue.of(new SingletonProvider(this, 5));

        retrogradeDatabase = Memoized.of(new SingletonProvider(this, 7));

        this.directoriesHelper = Memoized.of(new SingletonProvider(this, 8));

        channelUpdateWork = LazyValue.of(new SingletonProvider(this, 6));

        this.directoriesManager = Memoized.of(new SingletonProvider(this, 10));

        coreUpdateWork = LazyValue.of(new SingletonProvider(this, 9));

        downloadGameWork = LazyValue.of(new SingletonProvider(this, 11));

        extractGameWork = LazyValue.of(new SingletonProvider(this, 12));

        this.remoteConfig = Memoized.of(new SingletonProvider(this, 15));

        this.gameMetadataProvider = Memoized.of(new SingletonProvider(this, 14));

        libraryIndexWork = LazyValue.of(new SingletonProvider(this, 13));

        this.adsManagerProvider = Memoized.of(new SingletonProvider(this, 17));

        saveSyncWork = LazyValue.of(new SingletonProvider(this, 16));
    }

    public final AuthDataSource createStoreApiService() {
        return new AuthDataSource(
                (IOneStoreGamesApi) oneStoreGamesApi.get(),
                (LocalStore) installerProvider.get(), (SessionStore) gameStoreProvider.get()
        );
    }

    public final InstallerService createInstallerService() {
        Context context = appModule.context;
        ProvidedChecks.checkProvided(context);
        SharedSettings settings = this.createAppDirectories();
        this.application.getClass();
        return new InstallerService(
                context,
                settings
        );
    }

    public final CoreVariableRepository createGamesDataSource() {
        SharedSettings settings = this.createAppDirectories();
        application.getClass();
        return new CoreVariableRepository(
                settings
        );
    }

    public final CacheClient createCacheClient() {
        StorageDirectories directoriesManager = (StorageDirectories) this.directoriesManager.get();
        application.getClass();
        Preconditions.checkParameter(directoriesManager, "directoriesManager");
        return new CacheClient(
                directoriesManager
        );
    }

    public final SaveStorage createDirectoriesStorage() {
        StorageDirectories directoriesManager = (StorageDirectories) this.directoriesManager.get();
        application.getClass();
        Preconditions.checkParameter(directoriesManager, "directoriesManager");
        return new SaveStorage(
                directoriesManager
        );
    }

    public final SaveRepository createSavesDirectories() {
        StorageDirectories directoriesManager = (StorageDirectories) this.directoriesManager.get();
        application.getClass();
        Preconditions.checkParameter(directoriesManager, "directoriesManager");
        return new SaveRepository(
                directoriesManager
        );
    }

    public final GameLibrary createLibraryDatabaseService() {
        RetrogradeDatabase retrogradeDatabase = (RetrogradeDatabase) this.retrogradeDatabase.get();
        ContextModule appModule = this.appModule;
        Context context = appModule.context;
        ProvidedChecks.checkProvided(context);

        Context context2 = appModule.context;
        ProvidedChecks.checkProvided(context2);

        StorageDirectories directoriesManager = (StorageDirectories) this.directoriesManager.get();
        this.application.getClass();
        Preconditions.checkParameter(directoriesManager, "directoriesManager");

        StorageProvider[] storageProviderArray = {new LocalStorageProvider(context2, directoriesManager), new ExternalStorageProvider(context2)};
        LinkedHashSet providers = new LinkedHashSet<>(CollectionSizes.capacityFor(2));
        ArrayCopy.copyInto(storageProviderArray, providers);

        StorageProviders storageProviders = new StorageProviders(context, providers);
        Context context3 = appModule.context;
        ProvidedChecks.checkProvided(context3);

        GameMetadataProvider gameMetadataProvider = (GameMetadataProvider) this.gameMetadataProvider.get();

        CacheClient cacheClient = this.createCacheClient();
        Preconditions.checkParameter(retrogradeDatabase, "retrogradeDatabase");
        Preconditions.checkParameter(gameMetadataProvider, "gameMetadataProvider");
        return new GameLibrary(retrogradeDatabase, storageProviders, context3, gameMetadataProvider, cacheClient
        );
    }

    public final AuthUseCases createStoreRepository() {
        return new AuthUseCases(
                this.createStoreApiService()
        );
    }

    public final StatusNotifier createStatusNotifier() {
        Context context = appModule.context;
        ProvidedChecks.checkProvided(context);
        SharedSettings settings = this.createAppDirectories();
        this.application.getClass();
        return new StatusNotifier(
                context,
                settings
        );
    }

    public final SharedSettings createAppDirectories() {
        Context context = appModule.context;
        ProvidedChecks.checkProvided(context);

        this.application.getClass();
        return SettingsFactory.create(context);
    }

    public static StorageInfo provideStorageInfo(AppComponent appComponent) {
        StorageDirectories directoriesManager = (StorageDirectories) appComponent.directoriesManager.get();
        appComponent.application.getClass();
        Preconditions.checkParameter(directoriesManager, "directoriesManager");
        return new StorageInfo(
                directoriesManager
        );
    }

    public static boolean isLowRamDevice(AppComponent appComponent) {
        Context context = appComponent.appModule.context;
        ProvidedChecks.checkProvided(context);
        appComponent.application.getClass();
        return com.bumptech.glide.e_2.A(context);
    }

    public static StatusNotifier provideWorkerConfiguration(AppComponent appComponent) {
        SharedSettings appDirectories = appComponent.createAppDirectories();
        m0_2 application = appComponent.application;
        application.getClass();
        CoreVariableStore coreVariableStore = new CoreVariableStore(appDirectories);
        RetrogradeDatabase retrogradeDatabase = (RetrogradeDatabase) appComponent.retrogradeDatabase.get();
        application.getClass();
        Preconditions.checkParameter(retrogradeDatabase, "retrogradeDatabase");
        ConfigValue configValue = new ConfigValue(24);

        return new StatusNotifier(
                coreVariableStore, 14,
                configValue
        );
    }

    public static SaveSyncService provideSavesSyncService(AppComponent appComponent) {
        GameLibrary db = appComponent.createLibraryDatabaseService();
        SaveRepository savesDirectories = appComponent.createSavesDirectories();
        SaveStorage directoriesStorage = appComponent.createDirectoriesStorage();
        CoreVariableRepository coreVariableRepository = appComponent.createGamesDataSource();
        RetrogradeDatabase retrogradeDatabase = (RetrogradeDatabase) appComponent.retrogradeDatabase.get();
        SaveStorage storage = appComponent.createDirectoriesStorage();
        SaveRepository checkerDirectories = appComponent.createSavesDirectories();
        appComponent.application.getClass();
        SaveSyncChecker saveSyncChecker = new SaveSyncChecker(
                storage,
                checkerDirectories
        );
        StorageDirectories directoriesManager = (StorageDirectories) appComponent.directoriesManager.get();
        CacheClient cacheClient = appComponent.createCacheClient();
        Preconditions.checkParameter(retrogradeDatabase, "retrogradeDatabase");
        Preconditions.checkParameter(directoriesManager, "directoriesManager");
        return new SaveSyncService(
                db, savesDirectories, directoriesStorage, coreVariableRepository, retrogradeDatabase, saveSyncChecker, directoriesManager, cacheClient
        );
    }

}
