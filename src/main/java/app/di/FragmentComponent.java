package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import app.downloads.ui.FragmentDownloads_GeneratedInjector;
import di.AppComponent;
import di.RetainedComponent;
import one.store.games.ui.home.downloads.FragmentDownloads;

/** The component of one fragment: the app graph its fields are injected from, and its view-model factory. */
public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentDownloads_GeneratedInjector,
        ui.settings.BiosSettingsInjector, ui.settings.CoresSelectionInjector, ui.settings.SettingsEntryPoint {
    public final AppComponent appComponent;
    public final RetainedComponent retainedComponent;

    public FragmentComponent(AppComponent appComponent, RetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                retainedComponent.viewModelKeys(), retainedComponent.viewModelComponentBuilder());
    }

    /** The downloads list has no injected fields: its view model comes from the factory above. */
    @Override
    public void injectFragmentDownloads(FragmentDownloads fragmentDownloads) {
    }
}
