/*
 * Carries the suspended state of GameActivity.startGame, with one slot for an activity. On resume
 * it keeps the delivered value in result, sets the top bit of labelBits and calls startGame again
 * with itself.
 */
package app.game.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import one.store.games.ui.games.mobile.feature.game.GameActivity;

public final class GameStartContinuation extends ContinuationImpl {
    public GameActivity savedActivity;
    public Object result;
    public int labelBits;
    public final GameActivity activity;

    public GameStartContinuation(GameActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return GameActivity.startGame(this.activity, this);
    }
}
