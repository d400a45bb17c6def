/*
 * Pushes each UiState it receives into the activity's uiState holder. invoke makes a fresh
 * forwarder that carries the state, runs the body at once and always returns Unit.
 */
package app.game.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.UiState;
import one.store.games.ui.games.mobile.feature.game.GameActivity;

public final class StateForwarder extends SuspendLambda implements Function2 {
    /**
     * Set only by create. Both invoke and the body cast it to UiState, so a value of another type
     * fails at invoke's cast.
     */
    public Object state;
    public final GameActivity activity;

    public StateForwarder(GameActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateForwarder forwarder = new StateForwarder(this.activity, continuation);
        forwarder.state = obj;
        return forwarder;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StateForwarder forwarder = (StateForwarder) create((UiState) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        forwarder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Runs on whichever thread invokes the lambda; no dispatcher switch happens here.
        this.activity.uiState.update((UiState) this.state);
        return Unit.INSTANCE;
    }
}
