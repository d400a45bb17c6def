/*
 * Base class for CoresSelectionFragment only; it provides the Hilt component, context wrapping,
 * and one-time injection of a CoresSelectionPreferences as coresProvider. The component manager is
 * created lazily under double-checked locking. Both onAttach overloads wrap the context before
 * injecting. The Activity overload also checks that reattaching keeps the same activity.
 */
package ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import one.store.games.ui.games.mobile.feature.settings.CoresSelectionFragment;
import one.store.games.ui.games.mobile.feature.settings.CoresSelectionPreferences;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.preference.PreferenceFragmentCompat;

public abstract class HiltCoresSelectionFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    public ContextWrapper attachedContext;
    public boolean hasContext;
    /**
     * volatile makes the double-checked lazy creation in generatedComponent safe across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltCoresSelectionFragment() {
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextOnce() {
        // The first wrap is cached and reused for later calls and later attaches.
        if (attachedContext == null) {
            attachedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag from the first wrap is
        // false.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextOnce();
        return attachedContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = attachedContext;
        // An earlier wrapper tied to another activity makes checkState throw
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
        // The same attach may also enter the Context overload, so injectOnce's flag stops a second
        // injection.
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextOnce();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The component has to implement both CoresSelectionInjector and FragmentComponent, or
            // a cast here throws.
            CoresSelectionInjector injector = (CoresSelectionInjector) generatedComponent();
            CoresSelectionFragment fragment = (CoresSelectionFragment) this;
            ((FragmentComponent) injector).appComponent.appModule.getClass();
            // A new CoresSelectionPreferences is created directly, without using the component.
            fragment.coresProvider = new CoresSelectionPreferences();
        }
    }
}
