/*
 * Coroutine step that tags the shared Logger with "MyGamesViewModel" and then calls
 * ErrorReporter.report(). invoke makes a copy through create, runs it with Unit at once, and
 * returns Unit.
 */
package home.games.coroutines;

import continuation.Continuation;
import kotlin.ResultKt;
import lambda.ContinuationImpl;
import function.Function2;
import unit.Unit;

import logging.ErrorReporter;
import logging.Logger;

public final class MyGamesViewModelStart extends ContinuationImpl implements Function2 {
    public MyGamesViewModelStart(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Every copy gets arity 2, whatever value the original was built with.
        return new MyGamesViewModelStart(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        MyGamesViewModelStart start = (MyGamesViewModelStart) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        start.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resumed result is rethrown before anything is logged.
        ResultKt.throwOnFailure(result);

        Logger.INSTANCE.tag("MyGamesViewModel");
        ErrorReporter.report();
        return Unit.INSTANCE;
    }
}
