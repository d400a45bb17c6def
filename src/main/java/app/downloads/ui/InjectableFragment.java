package app.downloads.ui;

import app.ui2.BaseBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import one.store.games.ui.home.downloads.FragmentDownloads;

public abstract class InjectableFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements
        GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        if (componentManager != null && FragmentComponentManager.findActivity(componentManager) != activity) {
            attachedToSameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((FragmentDownloads_GeneratedInjector) generatedComponent()).injectFragmentDownloads((FragmentDownloads) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentManager;
    }
}
