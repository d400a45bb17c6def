/*
 * Builds and holds the application-wide object graph. The constructor wraps numbered
 * SingletonProvider instances in caching providers, and the create and provide methods assemble
 * collaborators on each call from those cached values plus fresh wrappers. The shared state is the
 * context in the ContextModule and the singletons behind the DoubleCheck providers (API, session
 * store, database, directories, metadata), which the methods read through get(). createWorker
 * builds a background worker by id and fills its fields from the same graph. viewModelFactory and
 * retainedComponentBuilder hand this graph on to a RetainedComponent for the screens.
 */
package di;

import android.content.Context;
import android.content.SharedPreferences;

import api.remote.ApiGateway;
import app.files.PendingUseCase;
import files.GameFilesRepository;
import repository.DownloadsRepository;
import android.preference.PreferenceManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;




import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork;
import one.store.games.ui.games.mobile.feature.games.works.ExtractGameWork;
import one.store.games.ui.games.shared.library.CoreUpdateWork;
import one.store.games.ui.games.shared.library.LibraryIndexWork;
import one.store.games.ui.games.shared.savesync.SaveSyncWork;
import one.store.games.ui.games.shared.storage.cache.CacheCleanerWork;
import one.store.games.ui.games.tv.channel.ChannelHandler;
import one.store.games.ui.games.tv.channel.ChannelUpdateWork;


import cache.CacheClient;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import app.welravo.CoreVariableRepository;
import app.welravo.CoreVariableStore;

import datasource.AuthDataSource;

import installer.InstallerService;

import launcher.GameLauncher;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Provider;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import library.GameLibrary;

import metadata.GameMetadataProvider;

import modules.ContextModule;

import notify.StatusNotifier;

import one.store.games.data.remote.api.IOneStoreGamesApi;

import one.store.games.lib.library.db.RetrogradeDatabase;

import one.store.games.lib.saves.SaveRepository;

import providers.ExternalStorageProvider;
import providers.LocalStorageProvider;

import api.remote.AuthUseCases;

import saves.SaveStorage;
import saves.SaveSyncChecker;
import saves.StorageInfo;

import savesync.SaveSyncService;

import session.SessionStore;

import settings.SettingsManager;
import settings.SharedSettings;

import stubs.saves.SaveBackupFolder;

import app.storage.StorageDirectories;
import app.storage.StorageProvider;
import app.storage.StorageProviders;

/**
 * Application-wide dependency graph. Providers are created by index through {@link SingletonProvider}.
 */
public final class AppComponent implements GeneratedComponent, ComponentHolder, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public final AppComponent self = this;

    /**
     * Held so the factory methods can null-check it with getClass(); ProviderFactory also passes
     * it to HandlerModule.provideHandler.
     */
    public final AppModule application;

    /**
     * Source of the application Context; each method that needs it rereads appModule.context and
     * passes it through Preconditions.checkNotNullFromProvides, which throws if it is null.
     */
    public final ContextModule appModule;
    /**
     * Worker providers, each SingleCheck-cached: once a value is made it is returned again, but
     * without the lock DoubleCheck uses. BaseOneStoreApplication.inject puts these seven into the
     * worker map keyed by class name.
     */
    public final Provider cacheCleanerWork;
    public final Provider channelUpdateWork;
    public final Provider coreUpdateWork;
    public final Provider downloadGameWork;
    public final Provider extractGameWork;
    public final Provider libraryIndexWork;
    public final Provider saveSyncWork;

    /**
     * Provider index 0, DoubleCheck-cached; createStoreApiService reads it for every
     * AuthDataSource, so all of them share one API object.
     */
    public final Provider oneStoreGamesApi;

    /**
     * Provider index 4, whose value createWorker hands to DownloadGameWork as its
     * SharedPreferences.
     */
    public final Provider<SharedPreferences> downloadRepository;

    /**
     * Provider index 3; its value is cast to SessionStore whenever an AuthDataSource is built.
     */
    public final Provider gameStoreProvider;
    /**
     * Provider index 7; one database instance shared by the data sources, the library, the workers
     * and the view models.
     */
    public final Provider retrogradeDatabase;

    /**
     * Provider index 10; the StorageDirectories that cache, save, storage-info and library objects
     * are all built over.
     */
    public final Provider directoriesManager;
    /**
     * Provider index 14; the GameMetadataProvider given to each GameLibrary.
     */
    public final Provider gameMetadataProvider;

    /**
     * DoubleCheck.provider and SingleCheck.provider wrap the index-based providers so every get()
     * after the first returns the cached value. DoubleCheck does this under a lock. SingleCheck
     * does not, so under a race it may run the underlying provider more than once.
     */
    public AppComponent(
            AppModule application,
            ContextModule appModule
    ) {
        this.application = application;
        this.appModule = appModule;

        this.oneStoreGamesApi = DoubleCheck.provider(new SingletonProvider(this, 0));

        // The raw cast lets the untyped provider sit in a Provider<SharedPreferences> field. If
        // index 4 yielded another type, the ClassCastException would surface only where get() is
        // used in createWorker.
        this.downloadRepository = (Provider) DoubleCheck.provider(new SingletonProvider(this, 4));

        this.gameStoreProvider = DoubleCheck.provider(new SingletonProvider(this, 3));

        // The ids given to the worker providers (5, 6, 9, 11, 12, 13, 16) are the values
        // createWorker branches on; 16 has no case of its own there and takes the default
        // SaveSyncWork branch.
        cacheCleanerWork = SingleCheck.provider(new SingletonProvider(this, 5));

        retrogradeDatabase = DoubleCheck.provider(new SingletonProvider(this, 7));

        channelUpdateWork = SingleCheck.provider(new SingletonProvider(this, 6));

        this.directoriesManager = DoubleCheck.provider(new SingletonProvider(this, 10));

        coreUpdateWork = SingleCheck.provider(new SingletonProvider(this, 9));

        downloadGameWork = SingleCheck.provider(new SingletonProvider(this, 11));

        extractGameWork = SingleCheck.provider(new SingletonProvider(this, 12));

        this.gameMetadataProvider = DoubleCheck.provider(new SingletonProvider(this, 14));

        libraryIndexWork = SingleCheck.provider(new SingletonProvider(this, 13));

        saveSyncWork = SingleCheck.provider(new SingletonProvider(this, 16));
    }

    /**
     * Each call builds a new AuthDataSource, but its three arguments come from cached providers,
     * so every data source shares one API object, one database and one session store.
     */
    public final AuthDataSource createStoreApiService() {
        return new AuthDataSource(
                (IOneStoreGamesApi) oneStoreGamesApi.get(),
                (RetrogradeDatabase) retrogradeDatabase.get(), (SessionStore) gameStoreProvider.get()
        );
    }

    /**
     * Gets a fresh SharedSettings from createAppDirectories; every such wrapper sits over the same
     * default preferences file, so all of them see the same stored values.
     */
    public final InstallerService createInstallerService() {
        Context context = appModule.context;
        Preconditions.checkNotNullFromProvides(context);
        SharedSettings settings = this.createAppDirectories();
        // getClass() is called only to throw NullPointerException when the module is null; the
        // result is discarded. The same pattern recurs in the methods below.
        this.application.getClass();
        return new InstallerService(
                context,
                settings
        );
    }

    /**
     * A new repository over a new SharedSettings on every call; provideSavesSyncService and
     * nothing else here calls it.
     */
    public final CoreVariableRepository createGamesDataSource() {
        SharedSettings settings = this.createAppDirectories();
        application.getClass();
        return new CoreVariableRepository(
                settings
        );
    }

    /**
     * Intrinsics.checkNotNullParameter throws NullPointerException naming directoriesManager if
     * the provider gave null. createDirectoriesStorage and createSavesDirectories below repeat
     * these steps for their own types.
     */
    public final CacheClient createCacheClient() {
        StorageDirectories directoriesManager = (StorageDirectories) this.directoriesManager.get();
        application.getClass();
        Intrinsics.checkNotNullParameter(directoriesManager, "directoriesManager");
        return new CacheClient(
                directoriesManager
        );
    }

    public final SaveStorage createDirectoriesStorage() {
        StorageDirectories directoriesManager = (StorageDirectories) this.directoriesManager.get();
        application.getClass();
        Intrinsics.checkNotNullParameter(directoriesManager, "directoriesManager");
        return new SaveStorage(
                directoriesManager
        );
    }

    public final SaveRepository createSavesDirectories() {
        StorageDirectories directoriesManager = (StorageDirectories) this.directoriesManager.get();
        application.getClass();
        Intrinsics.checkNotNullParameter(directoriesManager, "directoriesManager");
        return new SaveRepository(
                directoriesManager
        );
    }

    /**
     * Assembles a GameLibrary from the shared database and metadata provider, a fresh CacheClient
     * and a StorageProviders set. The context is re-read and null-checked before each use.
     */
    public final GameLibrary createLibraryDatabaseService() {
        RetrogradeDatabase retrogradeDatabase = (RetrogradeDatabase) this.retrogradeDatabase.get();
        ContextModule appModule = this.appModule;
        Context context = appModule.context;
        Preconditions.checkNotNullFromProvides(context);

        Context context2 = appModule.context;
        Preconditions.checkNotNullFromProvides(context2);

        StorageDirectories directoriesManager = (StorageDirectories) this.directoriesManager.get();
        this.application.getClass();
        Intrinsics.checkNotNullParameter(directoriesManager, "directoriesManager");

        // Local storage is placed first and external storage second, and this order carries into
        // the set below.
        StorageProvider[] storageProviderArray = {new LocalStorageProvider(context2, directoriesManager), new ExternalStorageProvider(context2)};
        // mapCapacity(2) sizes the set for the two entries, and LinkedHashSet keeps insertion
        // order, so StorageProviders receives local before external.
        LinkedHashSet providers = new LinkedHashSet<>(MapsKt.mapCapacity(2));
        ArraysKt.toCollection(storageProviderArray, providers);

        StorageProviders storageProviders = new StorageProviders(context, providers);
        Context context3 = appModule.context;
        Preconditions.checkNotNullFromProvides(context3);

        GameMetadataProvider gameMetadataProvider = (GameMetadataProvider) this.gameMetadataProvider.get();

        // A new CacheClient is built here rather than taken from any cache; it wraps the same
        // StorageDirectories as the others.
        CacheClient cacheClient = this.createCacheClient();
        Intrinsics.checkNotNullParameter(retrogradeDatabase, "retrogradeDatabase");
        Intrinsics.checkNotNullParameter(gameMetadataProvider, "gameMetadataProvider");
        return new GameLibrary(retrogradeDatabase, storageProviders, context3, gameMetadataProvider, cacheClient
        );
    }

    /**
     * A new AuthUseCases over a new AuthDataSource on each call; ProviderFactory uses it for
     * several view models.
     */
    public final AuthUseCases createStoreRepository() {
        return new AuthUseCases(
                this.createStoreApiService()
        );
    }

    /**
     * The notifier gets the null-checked context and its own SharedSettings wrapper.
     */
    public final StatusNotifier createStatusNotifier() {
        Context context = appModule.context;
        Preconditions.checkNotNullFromProvides(context);
        SharedSettings settings = this.createAppDirectories();
        this.application.getClass();
        return new StatusNotifier(
                context,
                settings
        );
    }

    /**
     * Returns a new SharedSettings over PreferenceManager's default SharedPreferences for the
     * context. Each wrapper reads and writes the same default preferences file, so a value written
     * through one is seen through another.
     */
    public final SharedSettings createAppDirectories() {
        Context context = appModule.context;
        Preconditions.checkNotNullFromProvides(context);

        this.application.getClass();
        return new SharedSettings(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * Static provider: a new StorageInfo over the component's shared StorageDirectories, with the
     * same null checks as createCacheClient.
     */
    public static StorageInfo provideStorageInfo(AppComponent appComponent) {
        StorageDirectories directoriesManager = (StorageDirectories) appComponent.directoriesManager.get();
        appComponent.application.getClass();
        Intrinsics.checkNotNullParameter(directoriesManager, "directoriesManager");
        return new StorageInfo(
                directoriesManager
        );
    }

    /** True on a TV: the "is TV" flag the screens are given. */
    public static boolean isTv(AppComponent appComponent) {
        Context context = appComponent.appModule.context;
        Preconditions.checkNotNullFromProvides(context);
        appComponent.application.getClass();
        return util.DeviceUtils.isTv(context);
    }

    /** The game launcher (picks the core, opens the game screen) the game list view model uses. */
    public static GameLauncher provideGameLauncher(AppComponent appComponent) {
        // A new launcher is made per call from a CoreVariableStore, which sits over its own fresh
        // SharedSettings.
        SharedSettings appDirectories = appComponent.createAppDirectories();
        AppModule application = appComponent.application;
        application.getClass();
        CoreVariableStore coreVariableStore = new CoreVariableStore(appDirectories);
        RetrogradeDatabase retrogradeDatabase = (RetrogradeDatabase) appComponent.retrogradeDatabase.get();
        application.getClass();
        Intrinsics.checkNotNullParameter(retrogradeDatabase, "retrogradeDatabase");
        return new GameLauncher(
                coreVariableStore
        );
    }

    /**
     * Gathers the sync service's eight arguments. The library, both repositories, the storage, the
     * checker and the cache client are new instances. Only the database and StorageDirectories are
     * shared singletons.
     */
    public static SaveSyncService provideSavesSyncService(AppComponent appComponent) {
        GameLibrary db = appComponent.createLibraryDatabaseService();
        SaveRepository savesDirectories = appComponent.createSavesDirectories();
        SaveStorage directoriesStorage = appComponent.createDirectoriesStorage();
        CoreVariableRepository coreVariableRepository = appComponent.createGamesDataSource();
        RetrogradeDatabase retrogradeDatabase = (RetrogradeDatabase) appComponent.retrogradeDatabase.get();
        // The checker gets its own SaveStorage and SaveRepository, separate objects from the ones
        // passed straight to the service, though all of them wrap the same StorageDirectories.
        SaveStorage storage = appComponent.createDirectoriesStorage();
        SaveRepository checkerDirectories = appComponent.createSavesDirectories();
        appComponent.application.getClass();
        SaveSyncChecker saveSyncChecker = new SaveSyncChecker(
                storage,
                checkerDirectories
        );
        StorageDirectories directoriesManager = (StorageDirectories) appComponent.directoriesManager.get();
        CacheClient cacheClient = appComponent.createCacheClient();
        Intrinsics.checkNotNullParameter(retrogradeDatabase, "retrogradeDatabase");
        Intrinsics.checkNotNullParameter(directoriesManager, "directoriesManager");
        return new SaveSyncService(
                db, savesDirectories, directoriesStorage, coreVariableRepository, retrogradeDatabase, saveSyncChecker, directoriesManager, cacheClient
        );
    }

    /** Creates the worker of the given provider id (see {@link SingletonProvider}) with its dependencies. */
    public ListenableWorker createWorker(int id, Context context, WorkerParameters parameters) {
        // Each case constructs the worker with the given context and parameters, then sets its
        // dependencies as fields, so they are in place before the worker is returned.
        switch (id) {
            case 5: {
                CacheCleanerWork work = new CacheCleanerWork(context, parameters);
                work.settingsManager = new SettingsManager(context, createAppDirectories());
                return work;
            }
            case 6: {
                ChannelUpdateWork work = new ChannelUpdateWork(context, parameters);
                // The channel handler gets the shared database and an API made by
                // IOneStoreGamesApi.retrofit for this context, not the cached oneStoreGamesApi.
                work.channelHandler = new ChannelHandler(
                        context, (RetrogradeDatabase) retrogradeDatabase.get(), IOneStoreGamesApi.retrofit(context));
                return work;
            }
            case 9: {
                CoreUpdateWork work = new CoreUpdateWork(context, parameters);
                work.retrogradeDatabase = (RetrogradeDatabase) retrogradeDatabase.get();
                work.coresSelection = new CoreVariableStore(createAppDirectories());
                return work;
            }
            case 11: {
                DownloadGameWork work = new DownloadGameWork(context, parameters);
                // This worker gets three separate AuthDataSource instances, through
                // PendingUseCase, ApiGateway and createStoreRepository, all over the same
                // singletons.
                work.pendingGamesDownloadsUseCase = new PendingUseCase(createStoreApiService());
                // Takes the value of provider index 4; a value that is not SharedPreferences would
                // throw ClassCastException at this assignment.
                work.sharedPreferences = downloadRepository.get();
                work.downloadsRepository = new DownloadsRepository();
                work.apiGateway = new ApiGateway(createStoreApiService());
                work.downloadStateStore = createStoreRepository();
                work.directoriesManager = (StorageDirectories) directoriesManager.get();
                return work;
            }
            case 12: {
                ExtractGameWork work = new ExtractGameWork(context, parameters);
                work.gameFilesRepository = new GameFilesRepository();
                work.pendingGamesDownloadsUseCases = new PendingUseCase(createStoreApiService());
                return work;
            }
            case 13: {
                LibraryIndexWork work = new LibraryIndexWork(context, parameters);
                // A fresh GameLibrary, with its own CacheClient and StorageProviders, is assembled
                // for each LibraryIndexWork created.
                work.library = createLibraryDatabaseService();
                return work;
            }
            // Any id not matched above, 16 included, builds a SaveSyncWork, so an unrecognised id
            // never fails here.
            default: {
                SaveSyncWork work = new SaveSyncWork(context, parameters);
                work.settingsManager = new SettingsManager(context, createAppDirectories());
                work.saveSyncManager = new SaveBackupFolder((StorageDirectories) directoriesManager.get());
                return work;
            }
        }
    }

    /** The view-model factory of the screens: Hilt's factory over the view models of {@link ProvidersModule}. */
    public static ViewModelProvider.Factory viewModelFactory(Context context, ViewModelProvider.Factory delegate) {
        // Throws ClassCastException if the application does not extend BaseOneStoreApplication.
        // Each call makes a new RetainedComponent over the application's single generated
        // AppComponent.
        BaseOneStoreApplication app = (BaseOneStoreApplication) context.getApplicationContext();
        return new RetainedComponent((AppComponent) app.generatedComponent()).viewModelFactory(delegate);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new anonymous builder is returned on each call.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The SavedStateHandleHolder is ignored; returning this keeps calls on the builder
                // chainable.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build gives a new RetainedComponent bound to this AppComponent.
                return new RetainedComponent(AppComponent.this);
            }
        };
    }

    /** No module binds the @DisableFragmentGetContextFix flag: Hilt fragments keep the fix. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
