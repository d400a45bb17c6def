/*
 * The activity-retained Hilt component: it builds an ActivityComponent for each activity and
 * serves view-model creation. It holds the app graph and one retained lifecycle. The activity
 * builder and the view-model builder ignore their inputs and pass this component's graphs along.
 * viewModelKeys, and the factories built from it here and in ActivityComponent, take the set of
 * Hilt view models from the map that a ProvidersModule reports.
 */
package di;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

/** The graph part that outlives an activity's configuration changes: it builds activity and view-model components. */
public final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent component;
    /**
     * A single lifecycle per retained component, created together with it and returned by
     * getActivityRetainedLifecycle.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponent(AppComponent component) {
        this.component = component;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not used; build passes RetainedComponent.this so that each
                // activity component shares this retained graph.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build makes a new ActivityComponent, while the app graph and this retained
                // component are shared.
                return new ActivityComponent(component, RetainedComponent.this);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    /** The view-model classes {@link ProvidersModule} creates. */
    public Map<Class<?>, Boolean> viewModelKeys() {
        // Each call builds a new ProvidersModule only to read the keys of its view-model map, and
        // maps every key to true.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> viewModelClass : new ProvidersModule(component, this).getHiltViewModelMap().keySet()) {
            keys.put(viewModelClass, true);
        }
        return keys;
    }

    public ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build makes a new ProvidersModule over the same app graph and this
                // component.
                return new ProvidersModule(component, RetainedComponent.this);
            }
        };
    }

    /** Hilt's view-model factory: the view models of this graph, others from {@code delegate}. */
    public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
        // Classes in viewModelKeys are created through viewModelComponentBuilder, and any other
        // class is passed to delegate.
        return new HiltViewModelFactory(viewModelKeys(), delegate, viewModelComponentBuilder());
    }
}
