// Another of the decompiled code's names for kotlinx.coroutines' builders (launch with R8's default-argument mask):
// handing on to coroutines.DelayHelper, which stands for them.
package async;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DelayHelper {
    private DelayHelper() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return coroutines.DelayHelper.launch(scope, context, start, block, defaults);
    }
}
