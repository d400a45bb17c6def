package home.games.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import logging.ErrorReporter;
import logging.Logger;

public final class MyGamesViewModelStart extends SuspendLambda implements Function2<Object, Object, Object> {
    public MyGamesViewModelStart(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MyGamesViewModelStart viewModelStart = new MyGamesViewModelStart(2, completion);
        return viewModelStart;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        MyGamesViewModelStart start = (MyGamesViewModelStart) create((Unit) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        start.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Logger.INSTANCE.tag("MyGamesViewModel");
        ErrorReporter.report();
        return Unit.INSTANCE;
    }
}
