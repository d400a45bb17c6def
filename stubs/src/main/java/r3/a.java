// The minified name (r3.a) for Dagger's check of a @Provides method's result
// (dagger.internal.Preconditions.checkNotNullFromProvides, c) and Hilt's view model factory of an activity
// (DefaultViewModelFactories.getActivityFactory, q), handing on to them.
package r3;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

public final class a {
    private a() {
    }

    public static <T> T c(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static ViewModelProvider.Factory q(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }
}
