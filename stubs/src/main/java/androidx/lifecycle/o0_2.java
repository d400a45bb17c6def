// The minified name (androidx.lifecycle.o0_2) of androidx.lifecycle's ViewModelKt and LifecycleOwnerKt: the members the
// code calls (j, getViewModelScope; h, getLifecycleScope), handing on.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class o0_2 {
    private o0_2() {
    }

    /** ViewModelKt.getViewModelScope(viewModel) */
    public static CoroutineScope j(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** LifecycleOwnerKt.getLifecycleScope(owner) */
    public static LifecycleCoroutineScope h(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
