package ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.i1_2;

import one.store.games.ui.games.mobile.feature.settings.AdvancedSettingsFragment;

import app.storage.StorageDirectories;

import components.ComponentContextWrapper;
import components.FragmentComponentHolder;

import di.AppComponent;
import di.FragmentComponent;

import hilt.HiltSupport;

import managers.ComponentManager;

import preference.BasePreferenceFragment;

public abstract class HiltAdvancedSettingsFragment extends BasePreferenceFragment implements ComponentManager {
    public ComponentContextWrapper attachedContext;
    public boolean hasContext;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltAdvancedSettingsFragment() {
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltSupport.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextOnce() {
        if (attachedContext == null) {
            Context baseContext = super.getContext();
            attachedContext = new ComponentContextWrapper(baseContext, this);
            hasContext = com.bumptech.glide.d_2.s(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextOnce();
        return attachedContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        ComponentContextWrapper wrapper = attachedContext;
        com.bumptech.glide.d_2.f(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
        if (!injected) {
            injected = true;
            AdvancedSettingsInjector injector = (AdvancedSettingsInjector) generatedComponent();
            AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            Object marker = i1_2.D;
            AppComponent appComponent = component.appComponent;
            Context applicationContext = appComponent.contextModule.applicationContext;
            HiltSupport.checkProvided(applicationContext);
            StorageDirectories storageDirectories = (StorageDirectories) appComponent.directoriesManager.get();
            fragment.settingsInteractor = new i1_2(applicationContext, storageDirectories);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextOnce();
        if (!injected) {
            injected = true;
            AdvancedSettingsInjector injector = (AdvancedSettingsInjector) generatedComponent();
            AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            Object marker = i1_2.D;
            AppComponent appComponent = component.appComponent;
            Context applicationContext = appComponent.contextModule.applicationContext;
            HiltSupport.checkProvided(applicationContext);
            StorageDirectories storageDirectories = (StorageDirectories) appComponent.directoriesManager.get();
            fragment.settingsInteractor = new i1_2(applicationContext, storageDirectories);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
