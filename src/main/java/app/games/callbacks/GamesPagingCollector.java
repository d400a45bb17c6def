/*
 * Collects each GamesUiState emission for the games screen and applies it to the fragment: loading
 * states reset the activity, while other states refresh it, submit the paging data to the pager,
 * cache the loaded items and redraw the list. On Android 13 and later it also shows a dialog
 * asking for the notification permission whenever that permission is missing. Each emission gets
 * its own instance through create, and the body has no suspension point, so it finishes within a
 * single call.
 */
package app.games.callbacks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.paging.PagingData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.games.paging.GamesPager;
import app.ui2.HostActivity;
import logging.ErrorReporter;
import logging.Logger;

import one.store.games.R;
import one.store.games.ui.games.mobile.feature.games.GamesFragment;

public final class GamesPagingCollector
extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * The emitted value for this instance, set by create and read as a GamesUiState in
     * invokeSuspend.
     */
    public Object state;

    public final GamesFragment fragment;

    public GamesPagingCollector(GamesFragment gamesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = gamesFragment;
    }

    @Override
    public final Continuation create(
            Object object, Continuation<?> continuation) {
        // A fresh instance per emission keeps each state on its own object, while the fragment
        // reference is shared.
        GamesPagingCollector gamesPagingCollector = new GamesPagingCollector(this.fragment, continuation);
        gamesPagingCollector.state = object;
        return gamesPagingCollector;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The emitted value is cast to GamesUiState before it is stored, so a value of any other
        // type fails here with a ClassCastException.
        GamesPagingCollector gamesPagingCollector = (GamesPagingCollector) this.create((GamesUiState) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly; invoke returns Unit whatever the body returns.
        gamesPagingCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if this resumption carries a failure instead of a value.
        ResultKt.throwOnFailure(object);
        GamesUiState pagingState = (GamesUiState) this.state;
        // While loading nothing is submitted, so the pager keeps its previous data.
        if (pagingState.loading) {
            this.fragment.notifyActivityReset();
            return Unit.INSTANCE;
        }
        this.fragment.notifyActivityRefresh();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            HostActivity hostActivity = this.fragment.baseActivity;
            // Shown when the activity is missing or the permission is not granted, and only if no
            // earlier dialog is still showing, so repeated emissions do not stack dialogs.
            if ((hostActivity == null || hostActivity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) && (this.fragment.permissionDialog == null || !this.fragment.permissionDialog.isShowing())) {
                // requireActivity throws IllegalStateException when the fragment has no activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireActivity());
                builder.setTitle(R.string.require_notification_permission_title);
                builder.setMessage(R.string.require_notification_permission_message);
                builder.setPositiveButton(R.string.ok, new NotificationPermissionListener(this.fragment, 1));
                // Stored on the fragment so the isShowing check above sees it on later emissions.
                this.fragment.permissionDialog = builder.show();
            }
        }
        Lifecycle lifecycle = this.fragment.getLifecycle();
        GamesPager gamesPager = this.fragment.pager;
        PagingData pagingData = pagingState.pagingData;
        gamesPager.submitData(lifecycle, pagingData);
        // loadedGames is taken from the pager's snapshot right after the submit call.
        this.fragment.loadedGames = gamesPager.snapshot().getItems();
        Logger.reporter.setTag("GamesFragment");
        gamesPager.getItemCount();
        ErrorReporter.logInfo();
        // One log call follows per outcome: failed, busy or otherwise.
        if (pagingState.failed) {
            Logger.reporter.setTag("GamesFragment");
            ErrorReporter.logError();
        } else if (pagingState.busy) {
            Logger.reporter.setTag("GamesFragment");
            ErrorReporter.logError();
        } else {
            Logger.reporter.setTag("GamesFragment");
            ErrorReporter.logError();
        }
        // The list is redrawn for every non-loading state, failed ones included.
        GamesFragment.refreshList(this.fragment);
        return Unit.INSTANCE;
    }
}
