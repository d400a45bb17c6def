/*
 * Passes the component, root view and dirty capacity straight to BindingMapper and adds no state
 * of its own.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingMapper;

public abstract class SimpleBindingBase extends BindingMapper {

  public SimpleBindingBase(
      final Object component,
      final View bindingTarget,
      final int dirtyCapacity) {
    super(component, bindingTarget, dirtyCapacity);
  }
}
