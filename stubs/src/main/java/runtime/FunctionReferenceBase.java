// The app's name for Kotlin's AdaptedFunctionReference (a constructor reference passed as a function,
// as `::NTuple2`): a lambda of the given arity.
package runtime;

import kotlin.jvm.internal.Lambda;

public abstract class FunctionReferenceBase extends Lambda {
    protected FunctionReferenceBase(int arity, Class<?> owner, String signature) {
        // Owner and signature are dropped here; Kotlin's AdaptedFunctionReference keeps them and
        // compares them in equals.
        super(arity);
    }
}
