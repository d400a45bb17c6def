package app.downloads.ui;

import one.store.games.ui.home.downloads.FragmentDownloads;

/** Injector of FragmentDownloads: the fragment's generated component injects it through this. */
public interface FragmentDownloads_GeneratedInjector {
    void injectFragmentDownloads(FragmentDownloads fragmentDownloads);
}
