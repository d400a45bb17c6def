/*
 * Supplies Hilt's view-model factory with its class-to-provider map. The constructor creates one
 * ProviderFactory for each id from 0 to 14, each bound to this module and the AppComponent, and
 * getHiltViewModelMap pairs view-model classes with those factories. ProviderFactory calls the
 * static helpers back while it builds view models; each helper creates a new wrapper over a new
 * AuthDataSource.
 */
package di;

import androidx.lifecycle.ViewModel;

import app.auth.AuthComponent;
import app.home.HomeViewModel;
import app.plans.billing.ListItemModel;
import app.profile.ProfileViewModel;
import app.signin.SignInViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.MapBuilder;

import api.remote.AuthUseCases;

import api.remote.ServiceGateway;

import downloads.DownloadsViewModel;

import guide.ActionPresenter;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import tvgames.GameViewModel;

import tvhome.TvHomeViewModel;


import ui.splash.SplashViewModel;

/** The view-model component: one provider per view model (see {@link ProviderFactory}). */
public final class ProvidersModule implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The field names do not tell what each factory builds; the id set in the constructor decides
     * that, and getHiltViewModelMap shows the class each one serves.
     */
    public final ProviderFactory storeFactory;
    public final ProviderFactory saveFactory;
    public final ProviderFactory metadataFactory;
    public final ProviderFactory adsFactory;
    public final ProviderFactory updateFactory;
    public final ProviderFactory gamesRepositoryFactory;
    public final ProviderFactory settingsRepositoryFactory;
    public final ProviderFactory userRepositoryFactory;
    public final ProviderFactory cacheFactory;
    public final ProviderFactory scheduleFactory;
    public final ProviderFactory syncFactory;
    public final ProviderFactory downloadFactory;
    public final ProviderFactory installFactory;
    public final ProviderFactory libraryFactory;
    public final ProviderFactory notificationFactory;
    /**
     * The AppComponent the static helpers draw on; the constructor assigns it before creating any
     * factory.
     */
    public final AppComponent component;

    /**
     * Passing this to each factory lets ProviderFactory call the static helpers with this module;
     * the ids here must match the case labels in ProviderFactory.get.
     */
    public ProvidersModule(AppComponent component, RetainedComponent componentModule) {
        this.component=component;

        gamesRepositoryFactory = new ProviderFactory(component, this, 0);

        settingsRepositoryFactory = new ProviderFactory(component, this, 1);

        userRepositoryFactory = new ProviderFactory(component, this, 2);

        this.syncFactory = new ProviderFactory(component, this, 3);

        this.downloadFactory = new ProviderFactory(component, this, 4);

        this.installFactory = new ProviderFactory(component, this, 5);

        this.libraryFactory = new ProviderFactory(component, this, 6);

        this.storeFactory = new ProviderFactory(component, this, 7);

        this.cacheFactory = new ProviderFactory(component, this, 8);

        this.saveFactory = new ProviderFactory(component, this, 9);

        this.metadataFactory = new ProviderFactory(component, this, 10);

        this.adsFactory = new ProviderFactory(component, this, 11);

        this.notificationFactory = new ProviderFactory(component, this, 12);

        this.updateFactory = new ProviderFactory(component, this, 13);

        this.scheduleFactory = new ProviderFactory(component, this, 14);
    }

    /** View-model class -> its provider, as Hilt's view-model factory looks them up. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new 13-entry map is built on each call; the raw casts are needed because each factory
        // is a Provider<Object>. A view-model class left out of this map has no provider here.
        return MapBuilder.<Class<?>, Provider<ViewModel>>newMapBuilder(13)
                .put(DownloadsViewModel.class, (Provider) gamesRepositoryFactory)
                .put(app.favourites.ui.FavouritesViewModel.class, (Provider) settingsRepositoryFactory)
                .put(app.games.callbacks.GameDetailViewModel.class, (Provider) userRepositoryFactory)
                .put(ActionPresenter.class, (Provider) syncFactory)
                .put(HomeViewModel.class, (Provider) downloadFactory)
                .put(home.games.coroutines.MyGamesViewModel.class, (Provider) libraryFactory)
                .put(ListItemModel.class, (Provider) storeFactory)
                .put(ProfileViewModel.class, (Provider) cacheFactory)
                .put(SignInViewModel.class, (Provider) saveFactory)
                .put(SplashViewModel.class, (Provider) metadataFactory)
                .put(GameViewModel.class, (Provider) adsFactory)
                .put(TvHomeViewModel.class, (Provider) notificationFactory)
                .put(tvsignin.SignInViewModel.class, (Provider) scheduleFactory)
                .build();
    }

    /**
     * Empty, as none of these view models is created through assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * Each call builds a new AuthUseCases over a new AuthDataSource; ProviderFactory cases 2, 4,
     * 6, 10, 12 and 14 use it.
     */
    public static AuthUseCases provideGamesStoreService(ProvidersModule module) {
        return new AuthUseCases(
                module.component.createStoreApiService()
        );
    }

    /**
     * Each call builds a new ServiceGateway over a new AuthDataSource; ProviderFactory cases 1, 2,
     * 4, 6 and 10 use it.
     */
    public static ServiceGateway provideUserRepository(ProvidersModule module) {
        return new ServiceGateway(
                module.component.createStoreApiService()
        );
    }

    /**
     * Each call builds a new AuthComponent over a new AuthDataSource; ProviderFactory cases 9, 10,
     * 12 and 14 use it.
     */
    public static AuthComponent provideDirectoriesClient(ProvidersModule module) {
        return new AuthComponent(
                module.component.createStoreApiService()
        );
    }
}
