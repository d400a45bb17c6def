package home.games.coroutines;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import access.DatabaseAccess;
import app.files.CacheHolder;
import api.remote.AuthUseCases;
import api.remote.ServiceGateway;
import app.ui.binding.CarouselFormBinding;
import app.ui2.FragmentHolder;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import shared.DatabaseSource;

import one.store.games.data.remote.api.dto.AppConfig;
import one.store.games.ui.home.myGames.MyGamesFragment;

/**
 * Holds the state of the installed-games screen. getFragment may return null, so methods that
 * touch views check it first.
 */
public final class MyGamesViewModel extends FragmentHolder {
    public final DatabaseAccess gamesUseCase;
    public final DatabaseSource settings;
    public final CacheHolder downloadTracker;
    public final ServiceGateway updateChecker;
    public final AuthUseCases installer;
    public AppConfig appConfig;
    public final MutableStateFlow<MyGamesUiData> uiState;
    // The url of the next page of games; the installed games come in one page, so it stays empty.
    public final MutableStateFlow<String> nextUrl = StateFlowKt.MutableStateFlow(null);
    // Whether the focus is on the action button below the list (true) or on the list (false).
    public final MutableStateFlow<Boolean> actionButtonEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public MyGamesViewModel(DatabaseAccess gamesUseCase, DatabaseSource settings, CacheHolder downloadTracker, ServiceGateway updateChecker, AuthUseCases installer) {
        this.gamesUseCase = gamesUseCase;
        this.settings = settings;
        this.downloadTracker = downloadTracker;
        this.updateChecker = updateChecker;
        this.installer = installer;

        // Starts with no games, in the loading state.
        uiState = StateFlowKt.MutableStateFlow(new MyGamesUiData(CollectionsKt.emptyList(), true));
    }

    public final void scrollToTop(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MyGamesFragment fragment = (MyGamesFragment) getFragment();
        // Does nothing when no fragment is attached or while its first load is still pending. view
        // is only checked for null.
        if (fragment != null && !fragment.isFirstLoad) {
            fragment.getRootView().post(new FragmentRunnable(fragment, 1));
        }
    }

    // Loads the installed games into uiState (the grid has columnCount columns).
    public final void loadGames(int columnCount) {
        // The loader runs in viewModelScope and is cancelled when the view model is cleared. Each
        // call starts another loader.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new GamesListLoader(this));
    }

    // Shows an updated list of installed games.
    public final void updateList(java.util.List games) {
        // With loading false, collectors hide the spinner. A list equal to the current one is not
        // re-emitted.
        uiState.setValue(new MyGamesUiData(games, false));
    }

    // After a game's files were removed (removed == true): drops its card; shows the empty state when none is left.
    public final void animateInstall(boolean removed, int index) {
        MyGamesFragment fragment = (MyGamesFragment) getFragment();
        if (fragment == null || !removed) {
            return;
        }
        // Copies the adapter's list so the list it held is not changed. For example, [a, b, c]
        // with index 1 gives [a, c] and notifyItemRemoved(1).
        java.util.List games = new java.util.ArrayList(fragment.gamesAdapter.items);
        // index must lie within the current items, or ArrayList.remove throws
        // IndexOutOfBoundsException.
        games.remove(index);
        fragment.gamesAdapter.items = games;
        fragment.games = games;
        fragment.gamesAdapter.notifyItemRemoved(index);
        // Only the container is shown here; the carousel's visibility is left as it was.
        if (games.isEmpty()) {
            ((CarouselFormBinding) fragment.getBinding()).container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both fetch methods take the same path as loadGames(0).
     */
    public final void fetchGamesFromApi() {
        loadGames(0);
    }

    public final void fetchGamesFromCache() {
        loadGames(0);
    }

    public final void setActionButtonEnabled(boolean enabled) {
        actionButtonEnabled.setValue(enabled);
    }

    // Scrolls the games list to its first or to its last item.
    public final void disableScrolling(boolean scrollToTop, boolean scrollToBottom) {
        MyGamesFragment fragment = (MyGamesFragment) getFragment();
        if (fragment == null) {
            return;
        }
        CarouselFormBinding binding = (CarouselFormBinding) fragment.getBinding();
        // If both flags are set, scrolling to the top wins.
        if (scrollToTop) {
            binding.carousel.scrollToPosition(0);
        } else if (scrollToBottom && fragment.gamesAdapter.getItemCount() > 0) {
            binding.carousel.scrollToPosition(fragment.gamesAdapter.getItemCount() - 1);
        }
    }
}
