// The decompiled code's name for Hilt's and Dagger's helpers of the Hilt fragments: the view model factory
// (dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory) and the check of a @Provides
// method's result (dagger.internal.Preconditions.checkNotNullFromProvides), handing on.
package hilt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

public final class HiltSupport {
    private HiltSupport() {
    }

    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static <T> T checkProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
