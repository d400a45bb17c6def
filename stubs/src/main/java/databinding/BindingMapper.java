// The decompiled code's name (databinding.BindingMapper) for the data binding library's
// androidx.databinding.ViewDataBinding as the app's mapper (one.store.games.DataBinderMapperImpl) reaches it: that
// mapper, no binding itself, looks up the views of the layouts it binds in place with
// mapBindings(root, numBindings, viewsWithIds), which ViewDataBinding keeps protected.
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingMapper extends ViewDataBinding {

  public BindingMapper(final Object component, final View root, final int localFieldCount) {
    super(component, root, localFieldCount);
  }

  /** mapBindings(null, root, numBindings, null, viewsWithIds) */
  public static Object[] mapBindings(final View root, final int numBindings, final SparseIntArray viewsWithIds) {
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }
}
