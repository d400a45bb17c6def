/*
 * Coroutine step that marks the fragment's first load as done, then queues a FragmentRunnable with
 * code 8 on the host activity's UI thread. invoke builds a fresh copy through create, runs that
 * copy's invokeSuspend with Unit straight away, and returns Unit.
 */
package home.games.coroutines;

import continuation.Continuation;
import kotlin.ResultKt;
import lambda.ContinuationImpl;
import function.Function2;
import unit.Unit;

import android.app.Activity;

import one.store.games.ui.home.myGames.MyGamesFragment;

public final class MyGamesFinishLoading extends ContinuationImpl implements Function2 {
    public final MyGamesFragment fragment;

    public MyGamesFinishLoading(MyGamesFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new MyGamesFinishLoading(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MyGamesFinishLoading finish = (MyGamesFinishLoading) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        finish.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // This is set even when no activity is attached. MyGamesViewModel.scrollToTop acts only
        // once this flag is false.
        fragment.isFirstLoad = false;
        Activity activity = fragment.hostActivity;
        if (activity != null) {
            activity.runOnUiThread(new FragmentRunnable(fragment, 8));
        }
        return Unit.INSTANCE;
    }
}
