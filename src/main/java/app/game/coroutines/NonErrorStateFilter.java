/*
 * A predicate over SessionState values that returns Boolean true unless the item is an ErrorState.
 * invoke builds a fresh instance that holds the item and returns the body's result directly. A
 * null item therefore yields true, and a non-null item that is not a SessionState throws
 * ClassCastException in the cast.
 */
package app.game.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.ErrorState;
import model.SessionState;

public final class NonErrorStateFilter extends SuspendLambda implements Function2 {
    public Object item;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonErrorStateFilter filter = new NonErrorStateFilter(2, continuation);
        filter.item = obj;
        return filter;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NonErrorStateFilter) create((SessionState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return !(((SessionState) this.item) instanceof ErrorState);
    }

    public NonErrorStateFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
