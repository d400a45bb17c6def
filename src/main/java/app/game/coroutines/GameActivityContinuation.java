/*
 * Carries the suspended state of GameActivity.updateBounds. Its public fields give that method
 * storage for an activity, a state, a Rect and a GameAction across suspensions. On resume,
 * invokeSuspend keeps the value in result, sets the top bit of labelBits and calls updateBounds
 * again with this object.
 */
package app.game.coroutines;

import android.graphics.Rect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.GameAction;
import one.store.games.ui.games.mobile.feature.game.GameActivity;

public final class GameActivityContinuation extends ContinuationImpl {
    public GameActivity savedActivity;
    public Object savedState;
    public Rect bounds;
    public GameAction pendingAction;
    public Object result;
    public int labelBits;
    public final GameActivity activity;

    public GameActivityContinuation(GameActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return GameActivity.updateBounds(this.activity, this);
    }
}
