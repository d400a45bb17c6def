/*
 * A continuation for MappedFlowCollector.emit. On resume it keeps the delivered value in result,
 * sets the top bit of label, and calls emit again with a null value and itself.
 */
package app.game.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappedFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedFlowCollector owner;

    public MappedFlowEmitContinuation(MappedFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
