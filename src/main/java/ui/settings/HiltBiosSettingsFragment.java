package ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import one.store.games.ui.games.mobile.feature.settings.BiosSettingsFragment;

import cache.CacheClient;

import components.ComponentContextWrapper;
import components.FragmentComponentHolder;

import di.AppComponent;
import app.di.FragmentComponent;

import hilt.HiltSupport;

import managers.ComponentManager;

import androidx.preference.PreferenceFragmentCompat;

public abstract class HiltBiosSettingsFragment extends PreferenceFragmentCompat implements ComponentManager {
    public ComponentContextWrapper attachedContext;
    public boolean hasContext;
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBiosSettingsFragment() {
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
            attachedContext = new ComponentContextWrapper(super.getContext(), this);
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
        super.onAttach(activity);
        ComponentContextWrapper wrapper = attachedContext;
        com.bumptech.glide.d_2.f(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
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
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            BiosSettingsInjector injector = (BiosSettingsInjector) generatedComponent();
            BiosSettingsFragment fragment = (BiosSettingsFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            CacheClient biosRepository = appComponent.createCacheClient();
            appComponent.appModule.getClass();
            fragment.biosWrapper = biosRepository;
        }
    }
}
