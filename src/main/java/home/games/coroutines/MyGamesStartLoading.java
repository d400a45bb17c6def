package home.games.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import one.store.games.ui.home.myGames.MyGamesFragment;

public final class MyGamesStartLoading extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyGamesFragment fragment;

    public MyGamesStartLoading(MyGamesFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        MyGamesStartLoading loading = new MyGamesStartLoading(fragment, completion);
        return loading;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MyGamesStartLoading loading = (MyGamesStartLoading) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loading.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        fragment.isFirstLoad = false;
        Activity activity = fragment.getBaseActivity();
        if (activity != null) {
            activity.runOnUiThread(new FragmentRunnable(fragment, 6));
        }
        return Unit.INSTANCE;
    }
}
