/*
 * The activity-level Hilt component that RetainedComponent builds. It holds the app graph and the
 * retained component it came from, and it implements every activity injector interface. Its
 * view-model factory asks the retained component for the view-model keys and builder. Its fragment
 * builder makes FragmentComponents over the same two graphs.
 */
package di;

import androidx.fragment.app.Fragment;

import app.di.FragmentComponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** The component of one activity: the app graph its fields are injected from, its view-model factory and its fragments' components. */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        app.game.coroutines.GameActivityInjector, gamemenu.GameMenuActivityInjector, gamepad.GamePadBindingActivityInjector,
        games.GamesActivityInjector, guide.GuideActivityInjector, home.HomeActivityInjector, plans.PlansActivityInjector,
        profile.ProfileActivityInjector, signin.SignInActivityInjector, splash.SplashActivityInjector, tvgame.TvGameActivityInjector,
        tvgamepad.TvGamePadBindingActivityInjector, tvgames.TvGamesActivityInjector, tvhome.TvHomeActivityInjector,
        tvsignin.TvSignInActivityInjector {
    public final AppComponent component;
    public final RetainedComponent retainedComponent;

    /**
     * Both graphs are shared with the retained component that builds this one, and this class
     * keeps no other state.
     */
    public ActivityComponent(AppComponent component, RetainedComponent retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new factory is built on each call from the retained component's keys and builder, so
        // view models come from the graph that outlives configuration changes.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                retainedComponent.viewModelKeys(), retainedComponent.viewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is ignored and the builder returns itself, so every fragment of
                // this activity gets a component over the same app and retained graphs.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each build call makes a new FragmentComponent, and none is kept here.
                return new FragmentComponent(component, retainedComponent);
            }
        };
    }
}
