/*
 * Builds one view model per call to get(), chosen by the providerId fixed at construction;
 * ProvidersModule creates one factory per id and maps view-model classes to them. Nothing is
 * cached here, so every get() builds the view model and all its collaborators anew. Most
 * collaborators are thin wrappers either over module.component.createStoreApiService(), which
 * makes a new AuthDataSource over shared singletons, or over the shared RetrogradeDatabase. Ids
 * without a case end in AssertionError.
 */
package di;

import guide.ActionPresenter;

import access.DatabaseAccess;

import android.content.Context;

import app.auth.AuthComponent;

import app.console.AccountRepository;

import app.console.ApiHolder;

import app.console.ConsoleRepository;

import downloads.DownloadsViewModel;

import app.favourites.ui.FavouritesViewModel;

import app.files.CacheHolder;

import app.download.DownloadRepository;

import app.files.PendingUseCase;

import tvgames.GameViewModel;

import app.games.callbacks.GameDetailViewModel;

import app.games.callbacks.CallbackAdapter;

import handlers.HandlerModule;

import app.home.HomeViewModel;

import javax.inject.Provider;

import one.store.games.lib.library.db.RetrogradeDatabase;

import app.plans.billing.ListItemModel;

import app.profile.ProfileViewModel;

import dagger.internal.Preconditions;

import api.remote.ApiGateway;

import api.remote.AuthUseCases;

import api.remote.ServiceGateway;

import shared.DatabaseSource;

import app.signin.SignInViewModel;

import ui.splash.SplashViewModel;

import tvhome.TvHomeViewModel;



import app.holder.DatabaseHolder;

/**
 * Creates the instance selected by {@code providerId}.
 */
public final class ProviderFactory implements Provider<Object> {

    /**
     * Used for AppComponent helpers such as provideGameLauncher, createStoreRepository and the
     * context. When ProvidersModule builds the factory, this is the same object as
     * module.component, so both paths reach one graph.
     */
    public final AppComponent component;
    /**
     * The view-model component, whose static provide helpers and component field supply most
     * dependencies.
     */
    public final ProvidersModule module;
    /**
     * Selector for the switch in get(); ProvidersModule's constructor shows which factory holds
     * which id.
     */
    public final int providerId;

    public ProviderFactory(AppComponent component, ProvidersModule module, int providerId) {
        this.component = component;
        this.module = module;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        AppComponent component = this.component;
        ProvidersModule module = this.module;
        int providerId = this.providerId;
        // Cases exist for 0 to 4, 6 to 12 and 14; any other id reaches default.
        switch (providerId) {
            case 0:
                return new DownloadsViewModel(
                        new ConsoleRepository(
                                module.component.createStoreApiService()

                        )
                );
            // The database provider is read twice, but DoubleCheck returns the same instance both
            // times, so both helpers wrap one database.
            case 1:
                return new FavouritesViewModel(
                        new DatabaseHolder(
                                (RetrogradeDatabase) module.component.retrogradeDatabase.get()
                        ),
                        new DatabaseSource(
                                (RetrogradeDatabase) module.component.retrogradeDatabase.get()
                        ),
                        ProvidersModule.provideUserRepository(
                                module

                        )
                );
            // GameDetailViewModel takes eleven arguments. Five of them (ServiceGateway, both
            // AuthUseCases, ApiGateway and the user repository) each wrap their own new
            // AuthDataSource, five wrap the shared database, and one is the launcher. The two
            // CacheHolders differ only in their second argument, 0 or 1, so their positions must
            // follow the constructor.
            case 2:
                return new GameDetailViewModel(
                        new ServiceGateway(
                                module.component.createStoreApiService()

                        ),
                        new DatabaseAccess(
                                (RetrogradeDatabase) module.component.retrogradeDatabase.get()

                        ),

                        new CacheHolder(
                                (RetrogradeDatabase) module.component.retrogradeDatabase.get(),
                                0

                        ),
                        ProvidersModule.provideGamesStoreService(
                                module

                        ),
                        new CacheHolder(
                                (RetrogradeDatabase) module.component.retrogradeDatabase.get(),
                                1

                        ),
                        AppComponent.provideGameLauncher(
                                component

                        ),
                        new DatabaseHolder(
                                (RetrogradeDatabase) module.component.retrogradeDatabase.get()

                        ),
                        new PendingUseCase(
                                new DownloadRepository((RetrogradeDatabase) module.component.retrogradeDatabase.get())

                        ),
                        new ApiGateway(
                                module.component.createStoreApiService()

                        ),
                        new AuthUseCases(
                                module.component.createStoreApiService()

                        ),
                        ProvidersModule.provideUserRepository(
                                module

                        )

                );
            // ActionPresenter needs no dependencies, so a bare instance is returned.
            case 3:
                return new ActionPresenter();
            // HomeViewModel gets thirteen arguments; twelve wrap their own new AuthDataSource, and
            // only the CallbackAdapter does not. Three AuthUseCases, three ConsoleRepository and
            // three ServiceGateway arguments share types, so a swap in the call below would still
            // compile; keep the order in step with the constructor.
            case 4:
                {
                    AuthUseCases authUseCases = new AuthUseCases(module.component.createStoreApiService());
                    ApiHolder apiHolder = new ApiHolder(module.component.createStoreApiService());
                    ServiceGateway serviceGateway = new ServiceGateway(module.component.createStoreApiService());
                    AccountRepository accountRepository = new AccountRepository(module.component.createStoreApiService());
                    ConsoleRepository consoleRepository = new ConsoleRepository(module.component.createStoreApiService());
                    AuthUseCases gamesStoreService = ProvidersModule.provideGamesStoreService(module);
                    AuthComponent authComponent = new AuthComponent(module.component.createStoreApiService());
                    ConsoleRepository secondConsoleRepository = new ConsoleRepository(module.component.createStoreApiService());
                    // The context is null-checked before the adapter is built, and the module
                    // passes through getClass() as a null check.
                    Context context = component.appModule.context;
                    Preconditions.checkNotNullFromProvides(context);
                    component.application.getClass();
                    CallbackAdapter wrapperAdapter = new CallbackAdapter(context, 5);
                    AuthUseCases storeRepository = component.createStoreRepository();
                    ConsoleRepository thirdConsoleRepository = new ConsoleRepository(module.component.createStoreApiService());
                    ServiceGateway secondServiceGateway = new ServiceGateway(module.component.createStoreApiService());
                    ServiceGateway userRepository = ProvidersModule.provideUserRepository(module);
                    HomeViewModel homeViewModel = new HomeViewModel(
                            authUseCases, apiHolder, serviceGateway,
                            accountRepository,
                            consoleRepository,
                            gamesStoreService,
                            authComponent,
                            secondConsoleRepository,
                            wrapperAdapter,
                            storeRepository,
                            thirdConsoleRepository,
                            secondServiceGateway,
                            userRepository
                    );
                    // The handler is set after construction, so the view model's constructor
                    // cannot use it.
                    homeViewModel.handler =
                            HandlerModule.provideHandler(module.component.application);
                    return homeViewModel;
                }
            // MyGamesViewModel gets three wrappers over the shared database and two over new
            // AuthDataSource instances.
            case 6:
                return new home.games.coroutines.MyGamesViewModel(
                        new DatabaseAccess(
                                (RetrogradeDatabase) module.component.retrogradeDatabase.get()

                        ),
                        new DatabaseSource(
                                (RetrogradeDatabase) module.component.retrogradeDatabase.get()

                        ),
                        new CacheHolder(
                                (RetrogradeDatabase) module.component.retrogradeDatabase.get(),
                                0

                        ),
                        ProvidersModule.provideUserRepository(
                                module

                        ),
                        ProvidersModule.provideGamesStoreService(
                                module

                        )
                );
            // ListItemModel gets a ServiceGateway, the component's AuthUseCases and a
            // ConsoleRepository, each over its own AuthDataSource.
            case 7:
                return new ListItemModel(
                        new ServiceGateway(
                                module.component.createStoreApiService()

                        ),
                        component.createStoreRepository(),
                        new ConsoleRepository(
                                module.component.createStoreApiService()

                        )
                );
            // ProfileViewModel gets three wrappers, each over a new AuthDataSource, and then its
            // handler is set as in case 4.
            case 8:
                {
                    ProfileViewModel profileViewModel = new ProfileViewModel(
                            new ApiGateway(
                                    module.component.createStoreApiService()

                            ), new ApiHolder(
                                    module.component.createStoreApiService()

                            ), new AuthUseCases(
                                    module.component.createStoreApiService()

                            )
                    );
                    profileViewModel.handler =
                            HandlerModule.provideHandler(module.component.application);
                    return profileViewModel;
                }
            // The app.signin SignInViewModel; case 14 builds the tvsignin one.
            case 9:
                {
                    SignInViewModel signInViewModel = new SignInViewModel(
                            new AccountRepository(
                                    module.component.createStoreApiService()

                            ),
                            ProvidersModule.provideDirectoriesClient(
                                    module

                            ), new ServiceGateway(
                                    module.component.createStoreApiService()

                            )
                    );
                    HandlerModule.provideHandler(module.component.application);
                    return signInViewModel;
                }
            // SplashViewModel gets six arguments, each over its own new AuthDataSource.
            case 10:
                return new SplashViewModel(
                        new AuthComponent(
                                module.component.createStoreApiService()

                        ),
                        ProvidersModule.provideDirectoriesClient(
                                module

                        ),
                        ProvidersModule.provideGamesStoreService(
                                module

                        ),
                        ProvidersModule.provideUserRepository(
                                module

                        ),
                        component.createStoreRepository(),
                        new ConsoleRepository(
                                module.component.createStoreApiService()

                        )
                );
            // GameViewModel is built with no arguments.
            case 11:
                return new GameViewModel();
            // TvHomeViewModel gets twelve arguments. It is close to case 4 but has the directories
            // client in place of the third ConsoleRepository and the user repository, and
            // wrapperAdapter and storeRepository trade places. Two AuthComponent arguments share a
            // type, as do the repeated AuthUseCases, ConsoleRepository and ServiceGateway
            // arguments, so their order must match the constructor.
            case 12:
                {
                    AuthUseCases authUseCases = new AuthUseCases(module.component.createStoreApiService());
                    ApiHolder apiHolder = new ApiHolder(module.component.createStoreApiService());
                    ServiceGateway serviceGateway = new ServiceGateway(module.component.createStoreApiService());
                    AccountRepository accountRepository = new AccountRepository(module.component.createStoreApiService());
                    ConsoleRepository consoleRepository = new ConsoleRepository(module.component.createStoreApiService());
                    AuthUseCases gamesStoreService = ProvidersModule.provideGamesStoreService(module);
                    AuthComponent authComponent = new AuthComponent(module.component.createStoreApiService());
                    ConsoleRepository secondConsoleRepository = new ConsoleRepository(module.component.createStoreApiService());
                    AuthComponent directoriesClient = ProvidersModule.provideDirectoriesClient(module);
                    AuthUseCases storeRepository = component.createStoreRepository();
                    Context context = component.appModule.context;
                    Preconditions.checkNotNullFromProvides(context);
                    component.application.getClass();
                    CallbackAdapter wrapperAdapter = new CallbackAdapter(context, 5);
                    ServiceGateway secondServiceGateway = new ServiceGateway(module.component.createStoreApiService());
                    TvHomeViewModel tvHomeViewModel = new TvHomeViewModel(
                            authUseCases, apiHolder, serviceGateway,
                            accountRepository,
                            consoleRepository,
                            gamesStoreService,
                            authComponent,
                            secondConsoleRepository,
                            directoriesClient,
                            storeRepository,
                            wrapperAdapter,
                            secondServiceGateway
                    );
                    tvHomeViewModel.handler =
                            HandlerModule.provideHandler(module.component.application);
                    return tvHomeViewModel;
                }
            // Like case 9 with a games store service added, and with its handler assigned after
            // construction.
            case 14:
                {
                    tvsignin.SignInViewModel tvSignInViewModel = new tvsignin.SignInViewModel(
                            new AccountRepository(
                                    module.component.createStoreApiService()

                            ),
                            ProvidersModule.provideDirectoriesClient(
                                    module

                            ), new ServiceGateway(
                                    module.component.createStoreApiService()

                            ),
                            ProvidersModule.provideGamesStoreService(
                                    module
                            )
                    );
                    tvSignInViewModel.handler =
                            HandlerModule.provideHandler(module.component.application);
                    return tvSignInViewModel;
                }
            default:
                // An unknown id fails at once, with the id as the AssertionError's message.
                throw new AssertionError(providerId);
        }
    }
}
