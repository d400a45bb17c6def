/*
 * Wraps one ad load as a two-argument suspend block. invoke makes a fresh copy bound to the given
 * completion and runs invokeSuspend at once on the caller's thread. invokeSuspend hands the app,
 * the ad unit id and the request object to PopupDialog.load together with a new AdCallback.
 */
package di;

import ads.Request;

import continuation.ResumeHandle;

import coroutines.SuspendBlock;

import functions.BiCallable;

import games.AdCallback;

import kotlin.ResultKt;
import one.store.games.OneStoreGamesApp;

import results.UnitValue;

import rewarded.PopupDialog;

public final class LoadAdCoroutine extends SuspendBlock implements BiCallable {
    public final OneStoreGamesApp app;
    public final String adUnitId;
    public final Request loadCallback;

    public LoadAdCoroutine(OneStoreGamesApp app, String adUnitId, Request loadCallback, ResumeHandle completion) {
        super(2, completion);
        this.app = app;
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
    }

    @Override
    public final ResumeHandle create(Object scope, ResumeHandle completion) {
        return new LoadAdCoroutine(app, adUnitId, loadCallback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadAdCoroutine coroutine = (LoadAdCoroutine) create(scope, (ResumeHandle) completion);
        UnitValue result = UnitValue.VALUE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if handed a failed result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        AdCallback callback = new AdCallback(app, 1);
        // Unit is returned as soon as PopupDialog.load returns.
        PopupDialog.load(app, adUnitId, loadCallback, callback);
        return UnitValue.VALUE;
    }
}
