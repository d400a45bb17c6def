// The decompiled code's name (databinding.BindingMapper) for the data binding library's
// androidx.databinding.ViewDataBinding as the bindings built on it know it: they override its members by
// ViewDataBinding's own names, onFieldChange with its arguments as (localFieldId, fieldId, object), and look up their
// views with mapBindings(root, numBindings, viewsWithIds). It is an i0.i_2, whose minified members hand on to these.
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import i0.i_2;

public abstract class BindingMapper extends i_2 {

  public BindingMapper(final Object component, final View root, final int localFieldCount) {
    super(component, root, localFieldCount);
  }

  /** mapBindings(null, root, numBindings, null, viewsWithIds) */
  public static Object[] mapBindings(final View root, final int numBindings, final SparseIntArray viewsWithIds) {
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }

  @Override
  protected abstract void executeBindings();

  @Override
  protected final void c() {
    executeBindings();
  }

  @Override
  public abstract boolean hasPendingBindings();

  @Override
  public final boolean e() {
    return hasPendingBindings();
  }

  @Override
  public abstract void invalidateAll();

  @Override
  public final void f() {
    invalidateAll();
  }

  /** ViewDataBinding.onFieldChange(localFieldId, object, fieldId) */
  protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return onFieldChange(localFieldId, fieldId, object);
  }

  @Override
  protected final boolean i(final int localFieldId, final int fieldId, final Object object) {
    return onFieldChange(localFieldId, fieldId, object);
  }
}
