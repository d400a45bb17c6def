/*
 * A continuation for GameUiHelper.showOverlay, with slots for an activity, a flow and a flag
 * across suspensions. On resume it keeps the value in result, sets the top bit of labelBits, and
 * calls showOverlay again with null, 0, null and itself.
 */
package app.game.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import one.store.games.ui.games.mobile.feature.game.GameActivity;

public final class OverlayContinuation extends ContinuationImpl {
    public GameActivity savedActivity;
    public Flow savedFlow;
    public boolean savedFlag;
    public Object result;
    public int labelBits;
    public final GameUiHelper owner;

    public OverlayContinuation(GameUiHelper helper, Continuation continuation) {
        super(continuation);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.showOverlay(null, 0, null, this);
    }
}
