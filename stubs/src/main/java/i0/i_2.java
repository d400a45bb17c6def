// The minified name (i0.i_2) for the data binding library's androidx.databinding.ViewDataBinding: the bindings
// override and call its members by their minified names, each handing on to ViewDataBinding's own (it is a
// binder.BindingMapper, the name the console list holds the bindings by).
package i0;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Observable;

import binder.BindingMapper;

public abstract class i_2 extends BindingMapper {
    /** The root view (getRoot()). */
    public final View E;

    protected i_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.E = root;
    }

    /** mapBindings(null, root, numBindings, null, viewsWithIds) */
    public static Object[] h(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    /** notifyChange() */
    protected final void b() {
        notifyChange();
    }

    /** executeBindings() */
    protected abstract void c();

    @Override
    protected void executeBindings() {
        c();
    }

    /** hasPendingBindings() */
    public abstract boolean e();

    @Override
    public boolean hasPendingBindings() {
        return e();
    }

    /** invalidateAll() */
    public abstract void f();

    @Override
    public void invalidateAll() {
        f();
    }

    /** onFieldChange(localFieldId, object, fieldId) */
    protected abstract boolean i(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return i(localFieldId, fieldId, object);
    }

    /** requestRebind() */
    protected final void j() {
        requestRebind();
    }

    /** setRootTag(view) */
    protected final void k(View view) {
        setRootTag(view);
    }

    /** updateRegistration(localFieldId, observable) */
    protected final boolean m(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }
}
