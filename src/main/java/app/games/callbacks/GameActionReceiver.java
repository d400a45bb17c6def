/*
 * Routes download-state broadcasts to one of three screens and updates that screen's UI for each
 * action. The int kind given at construction picks the screen and must match the runtime type of
 * target, because each branch casts target: 0 expects GamesFragment, 1 expects HomeFragment, and
 * any other value expects FragmentDownloads. Within a branch the intent action is tested against a
 * chain of action strings, and only the first match runs. The games and downloads branches first
 * let GameDownloadStatesBroadcast handle the intent, while the home branch skips that and only
 * triggers a view-model refresh.
 */
package app.games.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.ItemSnapshotList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.downloads.ui.DownloadRowUpdateTask;
import app.downloads.ui.DownloadsTask;
import app.downloads.ui.ProgressUpdateTask;
import app.games.paging.GamesPager;
import app.home.HomeViewModel;
import app.home.ObserveUpdateCoroutine;
import app.ui.binding.GameDetailBindingBase;
import app.ui.binding.ListHeaderBinding;
import app.ui2.BaseBindingFragment;
import app.ui2.HostActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.ErrorReporter;
import logging.Logger;

import one.store.games.R;
import one.store.games.data.remote.api.dto.Game;
import one.store.games.ui.games.mobile.feature.games.GameDownloadStatesBroadcast;
import one.store.games.ui.games.mobile.feature.games.GamesFragment;
import one.store.games.ui.home.HomeFragment;
import one.store.games.ui.home.downloads.FragmentDownloads;

public final class GameActionReceiver extends GameDownloadStatesBroadcast {
    /**
     * Selects the branch in onReceive and so fixes which fragment type target is cast to; a
     * mismatch fails with a ClassCastException on the first broadcast.
     */
    public final int kind;
    public final BaseBindingFragment target;

    public GameActionReceiver(BaseBindingFragment baseBindingFragment, int kind) {
        this.kind = kind;
        this.target = baseBindingFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Exactly one branch runs per broadcast, and an action that no test in the chosen branch
        // matches does nothing beyond the parent handling.
        switch (this.kind) {
            case 0:
                // The parent handler runs before any fragment update here and in the downloads
                // branch, but not in the home branch.
                super.onReceive(context, intent);
                GamesFragment gamesFragment = (GamesFragment) this.target;
                String action = intent != null ? intent.getAction() : null;
                // Recorded even when the intent or its action is null, so lastAction always holds
                // the action of the most recent broadcast, null included.
                gamesFragment.lastAction = action;
                // Each test re-reads the action and null-checks the intent, so a null intent falls
                // through every test and only lastAction changes.
                if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_State_Finished")) {
                    String id = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (id != null) {
                        GamesPager pager = gamesFragment.pager;
                        // Searches only the items the pager has loaded so far; a finished game
                        // outside the snapshot is not marked here.
                        ItemSnapshotList<Game> snapshot = pager.snapshot();
                        Iterator<Game> iterator = snapshot.iterator();
                        Object match;
                        Game candidate;
                        // first loaded game with the finished game's id
                        do {
                            // An exhausted iterator leaves match null, which the null check below
                            // treats as no loaded entry; null snapshot entries compare as a null
                            // id and never match the non-null id.
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                            candidate = (Game) match;
                        } while (!Intrinsics.areEqual(candidate != null ? candidate.getUniqueId() : null, id));
                        // The matched Game is changed in place; no new data is submitted to the
                        // pager.
                        Game updatedGame = (Game) match;
                        if (updatedGame != null) {
                            updatedGame.setDownloaded(true);
                        }
                        // Checked independently of the pager search, so the view model's game is
                        // updated even when the list has not loaded it.
                        Game selectedGame = (Game) gamesFragment.getViewModel().selectedGame.get();
                        // The detail panel switches to its downloaded layout only when the
                        // finished id is the one held in the view model, so a finished background
                        // download leaves the open detail untouched.
                        if (selectedGame != null && Intrinsics.areEqual(selectedGame.getUniqueId(), id)) {
                            selectedGame.setDownloaded(true);
                            // Written back after the flag change so the view model's field holds
                            // the updated game.
                            gamesFragment.getViewModel().selectedGame.set(selectedGame);
                            GameDetailBindingBase gameDetailBindingBase = (GameDetailBindingBase) gamesFragment.getViewDataBinding();
                            Context fragmentContext = gamesFragment.getContext();
                            // Falls back to null text when the fragment has no context, as happens
                            // when it is not attached.
                            gameDetailBindingBase.primaryButton.setText(fragmentContext != null ? fragmentContext.getString(
                                    R.string.play) : null);
                            ((GameDetailBindingBase) gamesFragment.getViewDataBinding()).secondaryButton.setVisibility(
                                    View.VISIBLE);
                            ((GameDetailBindingBase) gamesFragment.getViewDataBinding()).actionImage.setVisibility(
                                    View.VISIBLE);
                        }
                    } else {
                        // A finished broadcast without an id is logged as an error but still
                        // produces the downloaded notice below.
                        Logger.reporter.setTag("GamesFragment");
                        ErrorReporter.logError();
                    }
                    // Runs for every finished broadcast, whether or not the id was present or
                    // matched a game.
                    gamesFragment.notifyActivityWithCode(R.string.game_downloaded);
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_Unauthorized")) {
                    // The three refusal actions share one shape: show their own message, then
                    // clear the progress UI through resetProgress.
                    gamesFragment.notifyActivityWithCode(R.string.download_unauthorized);
                    gamesFragment.resetProgress();
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Unknown_Device")) {
                    gamesFragment.notifyActivityWithCode(R.string.unknown_device);
                    gamesFragment.resetProgress();
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Max_Requests_Reached")) {
                    gamesFragment.notifyActivityWithCode(R.string.max_downloads_reached);
                    gamesFragment.resetProgress();
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_In_Progress")) {
                    String id = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    // A missing progress extra reads as 0, so the bar and text show 0 percent
                    // rather than skipping the update.
                    int progress = intent.getIntExtra("one.store.games.Download_Progress", 0);
                    if (id != null) {
                        GameDetailViewModel viewModel = gamesFragment.getViewModel();
                        // Records which game is downloading; the Indexing_Done and
                        // Download_Canceled branches clear it again.
                        viewModel.downloadingId = id;
                        ((GameDetailBindingBase) gamesFragment.getViewDataBinding()).progressBar.setIndeterminate(
                                false);
                        // The bar leaves indeterminate mode before a numeric value is applied, and
                        // the subtitle is formatted from the percent resource; a progress of 42 is
                        // passed as its single format argument.
                        GameDetailBindingBase gameDetailBindingBase = (GameDetailBindingBase) gamesFragment.getViewDataBinding();
                        Context fragmentContext = gamesFragment.getContext();
                        Resources resources;
                        String progressText;
                        if (fragmentContext != null && (resources = fragmentContext.getResources()) != null) {
                            progressText = resources.getString(R.string.download_progress_percent, progress);
                        } else {
                            // Without a context or resources the subtitle is cleared rather than
                            // left showing an older percent.
                            progressText = null;
                        }
                        gameDetailBindingBase.subtitleText.setText(progressText);
                        ((GameDetailBindingBase) gamesFragment.getViewDataBinding()).progressBar.setProgress(
                                progress);
                    }
                    // Compares against the fragment's own selectedGame field, not the view model's
                    // selectedGame used above; showProgress is called only while the bar is not
                    // yet visible.
                    Game game = gamesFragment.selectedGame;
                    if (Intrinsics.areEqual(id, game != null ? game.getUniqueId() : null) && ((GameDetailBindingBase) gamesFragment.getViewDataBinding()).progressBar.getVisibility() != View.VISIBLE) {
                        gamesFragment.showProgress();
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && (Intrinsics.areEqual(intent.getAction(), "one.store.games.Indexing_After_Download") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Cores_Download_In_Progress") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Extracting_In_Progress"))) {
                    // Indexing, core download and extraction phases all show the same extraction
                    // message and leave the progress UI as it is.
                    GamesFragment.showMessage(gamesFragment,
                            R.string.extraction_in_progress);
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Extraction_Error")) {
                    // Error actions only show a message here; progress and downloadingId stay as
                    // they were.
                    GamesFragment.showMessage(gamesFragment,
                            R.string.extraction_error);
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_Error")) {
                    GamesFragment.showMessage(gamesFragment,
                            R.string.download_error);
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Indexing_Done")) {
                    // Ends the download flow: progress UI is reset and no game stays recorded as
                    // downloading.
                    gamesFragment.resetProgress();
                    gamesFragment.getViewModel().downloadingId = null;
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_Canceled")) {
                    // Same cleanup as Indexing_Done plus a cancellation notice, with downloadingId
                    // cleared before resetProgress instead of after.
                    gamesFragment.getViewModel().downloadingId = null;
                    gamesFragment.resetProgress();
                    gamesFragment.notifyActivityWithCode(R.string.download_canceled);
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Expired_or_Invalid_Subscription")) {
                    // The same numeric resource is reused by the Open_Plans_Page_Expired branch
                    // below.
                    GamesFragment.showMessage(gamesFragment,
                            2132017356);
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.No_Subscription_Found")) {
                    GamesFragment.showMessage(gamesFragment,
                            2132017357);
                    // Unlike the Expired_or_Invalid_Subscription branch, a missing subscription
                    // also clears the subscription state; progress is not reset here.
                    gamesFragment.clearSubscriptionState();
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Open_Plans_Page_Max_Downloads")) {
                    // Reported through notifyActivityWithCode rather than showMessage, then both
                    // subscription state and progress are cleared.
                    gamesFragment.notifyActivityWithCode(
                            2132017359);
                    gamesFragment.clearSubscriptionState();
                    gamesFragment.resetProgress();
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Open_Plans_Page_Expired")) {
                    // Same message as the expired-subscription branch, followed by the same
                    // cleanup as the max-downloads plans branch.
                    GamesFragment.showMessage(gamesFragment,
                            2132017356);
                    gamesFragment.clearSubscriptionState();
                    gamesFragment.resetProgress();
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Pending_Subscription")) {
                    // A pending subscription only shows a message; no state or progress is
                    // touched.
                    GamesFragment.showMessage(gamesFragment,
                            2132017367);
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Should_Show_Review_Dialog")) {
                    gamesFragment.resetProgress();
                    // The dialog is built once and cached on the fragment, and its view model is
                    // attached only at creation, so later broadcasts reuse the same instance.
                    if (gamesFragment.reviewDialog == null) {
                        Bundle bundle = new Bundle();
                        GameActionsFragment gameActionsFragment = new GameActionsFragment();
                        gameActionsFragment.setArguments(bundle);
                        gamesFragment.reviewDialog = gameActionsFragment;
                        gameActionsFragment.viewModel = gamesFragment.getViewModel();
                    }
                    DialogFragment reviewDialog = gamesFragment.reviewDialog;
                    // isAdded keeps a repeated broadcast from showing an instance that is already
                    // attached.
                    if (reviewDialog != null && !reviewDialog.isAdded()) {
                        HostActivity hostActivity = gamesFragment.baseActivity;
                        FragmentManager fragmentManager = hostActivity != null ? hostActivity.getSupportFragmentManager() : null;
                        // Throws when the fragment has no host activity, so this branch requires
                        // an attached HostActivity.
                        Intrinsics.checkNotNull(fragmentManager);
                        reviewDialog.show(fragmentManager,
                                "GiveReviewDialog");
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Should_Show_Rewarded_Ad")) {
                    gamesFragment.resetProgress();
                    // Built and cached the same way as the review dialog.
                    if (gamesFragment.rewardedAdDialog == null) {
                        Bundle bundle = new Bundle();
                        GameOptionsFragment newDialog = new GameOptionsFragment();
                        newDialog.setArguments(bundle);
                        gamesFragment.rewardedAdDialog = newDialog;
                    }
                    DialogFragment rewardedAdDialog = gamesFragment.rewardedAdDialog;
                    if (rewardedAdDialog != null && !rewardedAdDialog.isAdded()) {
                        HostActivity hostActivity = gamesFragment.baseActivity;
                        Intrinsics.checkNotNull(hostActivity);
                        rewardedAdDialog.show(hostActivity.getSupportFragmentManager(), "SeeAdDialog");
                    }
                    // Unlike the review dialog, the view model is assigned on every broadcast,
                    // after show has been requested.
                    GameOptionsFragment gameOptionsFragment = gamesFragment.rewardedAdDialog;
                    if (gameOptionsFragment != null) {
                        gameOptionsFragment.viewModel = gamesFragment.getViewModel();
                    }
                }
                break;
            case 1:
                // Home branch: no parent handling and no direct UI change, only a refresh through
                // the view model.
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Only these nine actions, covering errors, cancellation, indexing completion and
                // subscription problems, trigger a refresh; progress, finished and other
                // broadcasts are ignored.
                if ((intent != null ? intent.getAction() : null) != null && (Intrinsics.areEqual(intent.getAction(), "one.store.games.Max_Requests_Reached") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_Error") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Extraction_Error") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Indexing_Done") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_Canceled") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Expired_or_Invalid_Subscription") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Pending_Subscription") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Open_Plans_Page_Expired") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Open_Plans_Page_Max_Downloads"))) {
                    HomeViewModel viewModel2 = homeFragment.getViewModel();
                    // Launched in the view model scope, so it is cancelled when the view model is
                    // cleared; each matching broadcast starts a new coroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveUpdateCoroutine(viewModel2, null));
                    break;
                }
                break;
            default:
                super.onReceive(context, intent);
                // Downloads list branch: updates the list row of the game named in the intent.
                FragmentDownloads downloads = (FragmentDownloads) this.target;
                if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_State_Finished")) {
                    String id = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (id != null) {
                        // findViewHolderForAdapterPosition returns null for a row that is not
                        // currently laid out, in which case nothing changes.
                        RecyclerView.ViewHolder viewHolder = ((ListHeaderBinding) downloads.getViewDataBinding()).itemsList.findViewHolderForAdapterPosition(downloads.indexOfItem(id));
                        if (viewHolder != null) {
                            View itemView = viewHolder.itemView;
                            if (itemView != null) {
                                ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.download_progress);
                                if (progressBar != null) {
                                    // The row's bar is zeroed and made indeterminate; the later
                                    // extraction and indexing broadcasts carry no progress value
                                    // that this receiver reads.
                                    progressBar.setProgress(0);
                                    progressBar.setIndeterminate(true);
                                }
                            }
                        }
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_Unauthorized")) {
                    downloads.notifyActivityWithCode(R.string.download_unauthorized);
                    // Refusal and subscription branches here follow one pattern: show the message,
                    // then hide the row's progress when the intent names a game.
                    String gameId = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Unknown_Device")) {
                    downloads.notifyActivityWithCode(R.string.unknown_device);
                    String gameId = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Max_Requests_Reached")) {
                    downloads.notifyActivityWithCode(R.string.max_downloads_reached);
                    String gameId = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_In_Progress")) {
                    int progress = intent.getIntExtra("one.store.games.Download_Progress", 0);
                    String gameId = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    // A missing id becomes an empty string, so a missing id and an empty one both
                    // end in the warning branch.
                    String id = gameId != null ? gameId : "";
                    if (id.length() == 0) {
                        Logger.reporter.setTag("FragmentDownloads");
                        ErrorReporter.logWarning();
                    } else {
                        // The index is looked up once when the broadcast arrives; both tasks below
                        // use it even if the list changes during the delay.
                        int index = downloads.indexOfItem(id);
                        // Both tasks use the same 50 ms delay, so the handler runs them in posting
                        // order, row update first and then the progress value; for a game at index
                        // 3 with progress 40, both target row 3.
                        downloads.getHandler().postDelayed(new DownloadRowUpdateTask(downloads, index, 0), 50L);
                        downloads.getHandler().postDelayed(new ProgressUpdateTask(downloads, index, progress), 50L);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && (Intrinsics.areEqual(intent.getAction(), "one.store.games.Indexing_After_Download") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Cores_Download_In_Progress") || Intrinsics.areEqual(intent.getAction(), "one.store.games.Extracting_In_Progress"))) {
                    // Same three phase actions as the games branch, here reported through
                    // notifyActivityWithCode.
                    downloads.notifyActivityWithCode(R.string.extraction_in_progress);
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Extraction_Error")) {
                    downloads.notifyActivityWithCode(R.string.extraction_error);
                    String gameId = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId);
                        // Errors also post a state update for the row after hiding its progress.
                        FragmentDownloads.postStateUpdate(downloads, gameId);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_Error")) {
                    downloads.notifyActivityWithCode(R.string.download_error);
                    String gameId = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId);
                        FragmentDownloads.postStateUpdate(downloads, gameId);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Indexing_Done")) {
                    String id = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (id != null) {
                        // Completion waits 500 ms before DownloadsTask runs with mode 1; a missing
                        // id skips it.
                        downloads.getHandler().postDelayed(new DownloadsTask(downloads, id, 1), 500L);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Download_Canceled")) {
                    downloads.notifyActivityWithCode(R.string.download_canceled);
                    String id = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (id != null) {
                        // Cancellation uses mode 2 with a shorter 200 ms delay, after the notice
                        // is shown.
                        downloads.getHandler().postDelayed(new DownloadsTask(downloads, id, 2), 200L);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Expired_or_Invalid_Subscription")) {
                    downloads.notifyActivityWithCode(2132017356);
                    String gameId7 = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId7 != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId7);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.No_Subscription_Found")) {
                    // Unlike the games branch, a missing subscription here does not clear the
                    // subscription state.
                    downloads.notifyActivityWithCode(2132017357);
                    String gameId8 = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId8 != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId8);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Open_Plans_Page_Max_Downloads")) {
                    downloads.notifyActivityWithCode(2132017359);
                    String gameId9 = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId9 != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId9);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Open_Plans_Page_Expired")) {
                    downloads.notifyActivityWithCode(2132017356);
                    String gameId10 = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId10 != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId10);
                    }
                } else if ((intent != null ? intent.getAction() : null) != null && Intrinsics.areEqual(intent.getAction(), "one.store.games.Pending_Subscription")) {
                    downloads.notifyActivityWithCode(2132017367);
                    String gameId11 = intent.getStringExtra("one.store.games.Game_Unique_Id");
                    if (gameId11 != null) {
                        FragmentDownloads.hideItemProgress(downloads, gameId11);
                    }
                }
                break;
        }
    }
}
