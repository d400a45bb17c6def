package app.ui2;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/** Base view model: keeps a weak reference to the screen (activity, fragment or navigator) it serves. */
public abstract class FragmentHolder extends ViewModel {
    private WeakReference<Object> view;

    public final void attach(Object view) {
        this.view = new WeakReference<>(view);
    }

    public final Object getView() {
        return view == null ? null : view.get();
    }

    public final Object getNavigator() {
        return getView();
    }

    public final Object getFragment() {
        return getView();
    }

    public final Object fragment() {
        return getView();
    }

    public final Object getOwner() {
        return getView();
    }

    public final Object currentFragment() {
        return getView();
    }

    public final Object getHost() {
        return getView();
    }

    /* The same screen under the names the sign-in, profile and plans code reads it by. */
    public final Object get() {
        return getView();
    }

    public final Object getValue() {
        return getView();
    }

    public final Object getListener() {
        return getView();
    }

    public final Object getNavigation() {
        return getView();
    }

    public final Object activity() {
        return getView();
    }

    public final void attachView(Object view) {
        attach(view);
    }
}
