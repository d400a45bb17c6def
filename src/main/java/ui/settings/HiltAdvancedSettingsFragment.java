/*
 * Base class that must be extended only by AdvancedSettingsFragment; it supplies Hilt's component,
 * context wrapping and one-time field injection. generatedComponent creates its
 * FragmentComponentManager lazily, exactly once. getContext and onGetLayoutInflater return
 * Hilt-wrapped contexts. On attach, settingsInteractor is built from the application context and
 * StorageDirectories taken from the AppComponent. The Activity overload also rejects reattaching
 * to a different activity.
 */
package ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;

import one.store.games.ui.games.mobile.feature.settings.AdvancedSettingsFragment;
import one.store.games.ui.games.mobile.feature.settings.SettingsInteractor;

import app.storage.StorageDirectories;

import app.di.FragmentComponent;

import di.AppComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltAdvancedSettingsFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper attachedContext;
    public boolean hasContext;
    /**
     * volatile is required by the double-checked lock in generatedComponent; without it another
     * thread could see a manager that is only partly built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltAdvancedSettingsFragment() {
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists, and the second check stops two
        // racing threads from each creating one.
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
        // The wrapper is created only once and is kept after detach.
        if (attachedContext == null) {
            Context baseContext = super.getContext();
            attachedContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            // This flag decides, in getContext, whether the old wrapper is still returned after
            // detach.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, so null is returned unless the flag was set.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextOnce();
        return attachedContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = attachedContext;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
        // Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
        // so both overloads run on one attach; this flag keeps injection to one run.
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            // This cast makes AdvancedSettingsFragment the only valid subclass; any other subclass
            // throws ClassCastException here.
            AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            AppComponent appComponent = component.appComponent;
            Context applicationContext = appComponent.appModule.context;
            // Fails at once with NullPointerException if the module's context is null.
            Preconditions.checkNotNullFromProvides(applicationContext);
            StorageDirectories storageDirectories = (StorageDirectories) appComponent.directoriesManager.get();
            fragment.settingsInteractor = new SettingsInteractor(applicationContext, storageDirectories);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextOnce();
        // Same one-time injection as the Activity overload; if that overload already ran, this
        // branch is skipped.
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            AppComponent appComponent = component.appComponent;
            Context applicationContext = appComponent.appModule.context;
            Preconditions.checkNotNullFromProvides(applicationContext);
            StorageDirectories storageDirectories = (StorageDirectories) appComponent.directoriesManager.get();
            fragment.settingsInteractor = new SettingsInteractor(applicationContext, storageDirectories);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating with a cloned inflater that carries the wrapper means views built by this
        // fragment see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
