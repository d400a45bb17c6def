package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameContentBindingImpl extends FrameGroupBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;

  static {
    viewIdMap.put(2131428121, 1);
    viewIdMap.put(2131427696, 2);
    viewIdMap.put(2131427641, 3);
    viewIdMap.put(2131428071, 4);
    viewIdMap.put(2131427831, 5);
    viewIdMap.put(2131428051, 6);
    viewIdMap.put(2131428055, 7);
    viewIdMap.put(2131427760, 8);
    viewIdMap.put(2131427832, 9);
    viewIdMap.put(2131428072, 10);
  }

  public FrameContentBindingImpl(
      final View root,
      final View firstView,
      final FrameLayout firstFrame,
      final View secondView,
      final FrameLayout secondFrame,
      final View thirdView,
      final ConstraintLayout container,
      final FrameLayout thirdFrame,
      final View fourthView,
      final View fifthView) {
    super(
        root,
        firstView,
        firstFrame,
        secondView,
        secondFrame,
        thirdView,
        container,
        thirdFrame,
        fourthView,
        fifthView
    );
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
