package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The app's base of the generated bindings: a ViewDataBinding whose view lookup is public. */
public abstract class BindingMapper extends ViewDataBinding {

  /** The root view of the layout (the same view as getRoot()). */
  public final View root;

  public BindingMapper(final Object component, final View root, final int localFieldCount) {
    super(component, root, localFieldCount);
    this.root = root;
  }

  /** Finds the bound views of a layout (ViewDataBinding.mapBindings is protected). */
  public static Object[] mapBindings(final View root, final int numBindings, final SparseIntArray viewsWithIds) {
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }
}
