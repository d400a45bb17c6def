/*
 * Continuation that holds the saved locals and resume point of
 * CoreVariableRepository.loadSelection while it is suspended. L$0 and L$1 keep the repository and
 * a map across suspension, and label records where to continue. invokeSuspend re-enters
 * loadSelection with this object.
 */
package app.welravo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionContinuation extends ContinuationImpl {
    public CoreVariableRepository L$0;
    public LinkedHashMap L$1;
    public int label;
    public final CoreVariableRepository this$0;
    public Object result;

    public SelectionContinuation(CoreVariableRepository coreVariableRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = coreVariableRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object $result) {
        this.result = $result;
        // Setting the sign bit of label follows Kotlin's coroutine convention for marking a
        // resumption, so the saved label is used instead of a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSelection(null, null, this);
    }
}
