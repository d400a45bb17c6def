/*
 * Handles two click targets of the game detail screen, chosen by kind: 0 starts a download and any
 * other value saves a record for the selected game. Both paths hide the keyboard first, and both
 * need the fragment's host activity, failing with an exception when it is null. The download path
 * chooses between refusing, showing a popup or calling the view model's startDownload, based on
 * the busy state, the gateway connection and the subscription type.
 */
package app.games.callbacks;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import api.remote.ServiceGateway;
import app.ui.dialogs.PopupDialog;
import app.ui2.HostActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.util.ViewUtils;

import one.store.games.R;
import one.store.games.data.remote.api.dto.Game;
import one.store.games.ui.games.mobile.feature.games.GamesFragment;

public final class GameDownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final GamesFragment fragment;

    public GameDownloadClickListener(GamesFragment gamesFragment, int kind) {
        this.kind = kind;
        this.fragment = gamesFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // checkNotNull throws if the click arrives without a view, before the keyboard is
                // touched.
                Intrinsics.checkNotNull(v);
                GamesFragment gamesFragment = this.fragment;
                ViewUtils.hideKeyboard(v, gamesFragment.getHandler());
                GameDetailViewModel gameDetailViewModel = gamesFragment.getViewModel();
                HostActivity hostActivity = gamesFragment.baseActivity;
                // Checked before any branch, so even a refused click needs an attached fragment.
                Intrinsics.checkNotNull(hostActivity);
                Game game = gamesFragment.selectedGame;
                ObservableField<Game> selectedGame = gameDetailViewModel.selectedGame;
                if (selectedGame.get() != null) {
                    String string = game != null ? game.getUniqueId() : null;
                    Object object = selectedGame.get();
                    Intrinsics.checkNotNull(object);
                    // A click on the game already in the view model while the UI state is busy is
                    // refused with a notice; the guard applies only when the fragment's
                    // selectedGame and the view model's copy share an id.
                    if (Intrinsics.areEqual(string, ((Game) object).getUniqueId()) && ((GamesUiState) gameDetailViewModel.uiState.getValue()).busy) {
                        // Notices go to the view model's owner; with no owner the click is dropped
                        // without feedback.
                        GamesFragment owner = (GamesFragment) gameDetailViewModel.getOwner();
                        if (owner != null) {
                            owner.notifyActivityWithCode(R.string.game_already_downloading);
                        }
                        return;
                    }
                }
                ServiceGateway gateway = gameDetailViewModel.gateway;
                // Decision order: offline without a 1_day plan shows a notice, a 1_day plan takes
                // the popup path online or offline, and otherwise the download starts; offline
                // with type 1_day therefore lands in the second branch.
                if (!gateway.isConnected() && !Intrinsics.areEqual(gateway.getSubscription().type, "1_day")) {
                    GamesFragment owner = (GamesFragment) gameDetailViewModel.getOwner();
                    if (owner != null) {
                        owner.notifyActivityWithCode(2132017924);
                    }
                } else if (Intrinsics.areEqual(gateway.getSubscription().type, "1_day")) {
                    GamesFragment owner = (GamesFragment) gameDetailViewModel.getOwner();
                    if (owner != null) {
                        PopupDialog popupDialog = owner.popupDialog;
                        // With a popup dialog present it is shown instead of downloading; only
                        // without one does the download start directly.
                        if (popupDialog != null) {
                            HostActivity ownerActivity = owner.baseActivity;
                            Intrinsics.checkNotNull(ownerActivity);
                            popupDialog.show(ownerActivity);
                        } else {
                            // This path uses the owner's own view model and activity, not the ones
                            // read at the top.
                            GameDetailViewModel ownerViewModel = owner.getViewModel();
                            HostActivity ownerActivity = owner.baseActivity;
                            Intrinsics.checkNotNull(ownerActivity);
                            ownerViewModel.startDownload(ownerActivity);
                        }
                    }
                } else {
                    gameDetailViewModel.startDownload(hostActivity);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNull(v);
                GamesFragment gamesFragment = this.fragment;
                ViewUtils.hideKeyboard(v, gamesFragment.getHandler());
                Game game = gamesFragment.selectedGame;
                if (game != null) {
                    GameDetailViewModel gameDetailViewModel = gamesFragment.getViewModel();
                    HostActivity hostActivity = gamesFragment.baseActivity;
                    Intrinsics.checkNotNull(hostActivity);
                    // Saving runs in the view model scope with the fragment's selected game; with
                    // no selected game the click only hides the keyboard.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(gameDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveGameRecord(gameDetailViewModel, game, hostActivity));
                }
                return;
            }
        }
    }
}
