package home.games.coroutines;

import collections.EmptyList;

import android.view.View;

import app.files.CacheHolder;
import api.remote.AuthUseCases;
import api.remote.ServiceGateway;
import app.ui2.FragmentHolder;

import settings.Settings;
import state.MutableState;
import state.StateFactory;
import usecase.GamesUseCase;

import one.store.games.data.remote.api.dto.AppConfig;
import one.store.games.ui.home.myGames.MyGamesFragment;

import checks.Preconditions;

public final class MyGamesViewModel extends FragmentHolder {
    public final GamesUseCase gamesUseCase;
    public final Settings settings;
    public final CacheHolder downloadTracker;
    public final ServiceGateway updateChecker;
    public final AuthUseCases installer;
    public AppConfig appConfig;
    public final MutableState uiState;

    public MyGamesViewModel(GamesUseCase gamesUseCase, Settings settings, CacheHolder downloadTracker, ServiceGateway updateChecker, AuthUseCases installer) {
        this.gamesUseCase = gamesUseCase;
        this.settings = settings;
        this.downloadTracker = downloadTracker;
        this.updateChecker = updateChecker;
        this.installer = installer;

        // Starts with no games, in the loading state.
        uiState = StateFactory.create(new MyGamesUiData(EmptyList.INSTANCE, true));
    }

    public final void scrollToTop(View view) {
        Preconditions.checkParameterNotNull(view, "view");
        MyGamesFragment fragment = (MyGamesFragment) getFragment();
        if (fragment != null && !fragment.isFirstLoad) {
            fragment.getRootView().post(new FragmentRunnable(fragment, 1));
        }
    }
}
