package di;

import app.auth.AuthComponent;

import component.ModelComponent;

import generated.GuideProviderComponent;

import api.remote.AuthUseCases;

import api.remote.ServiceGateway;

public final class ProvidersModule implements ModelComponent, GuideProviderComponent {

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
    public final AppComponent component;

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

    public static AuthUseCases provideGamesStoreService(ProvidersModule module) {
        return new AuthUseCases(
                module.component.createStoreApiService()
        );
    }

    public static ServiceGateway provideUserRepository(ProvidersModule module) {
        return new ServiceGateway(
                module.component.createStoreApiService()
        );
    }

    public static AuthComponent provideDirectoriesClient(ProvidersModule module) {
        return new AuthComponent(
                module.component.createStoreApiService()
        );
    }
}
