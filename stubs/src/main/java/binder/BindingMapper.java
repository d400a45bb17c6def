// The decompiled code's name (binder.BindingMapper) for the data binding library's androidx.databinding.ViewDataBinding
// as the console list holds its bindings: the root view (getRoot()) it reads as root.
package binder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingMapper extends ViewDataBinding {
    /** The root view (getRoot()). */
    public final View root;

    protected BindingMapper(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
    }
}
