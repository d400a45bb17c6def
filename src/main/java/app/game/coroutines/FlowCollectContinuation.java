/*
 * A continuation that lets MappedFlowCollector.emit suspend and be re-entered. On resume it keeps
 * the delivered value in result, sets the top bit of labelBits, and calls emit again with itself
 * and a null value.
 */
package app.game.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final MappedFlowCollector owner;

    public FlowCollectContinuation(MappedFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
