/*
 * Binds a frame layout that has no variables and no observable fields. The constructor only hands
 * the root and its child views to FrameGroupBinding. The single dirty flag is the only state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set. The rebind cycle therefore runs but writes nothing to the
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import one.store.games.R;

public final class FrameContentBindingImpl extends FrameGroupBinding {

  /**
   * Maps each layout view id to its slot index, 1 through 10.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Nonzero means a rebind is pending. The code here only ever writes 1 (invalidateAll) and 0
   * (executeBindings).
   */
  public long dirtyFlags;

  static {
    viewIdMap.put(R.id.settings_loading, 1);
    viewIdMap.put(R.id.gamecontainer, 2);
    viewIdMap.put(R.id.editcontrolsdarkening, 3);
    viewIdMap.put(R.id.rightgamepad, 4);
    viewIdMap.put(R.id.leftgamepad, 5);
    viewIdMap.put(R.id.progress, 6);
    viewIdMap.put(R.id.progress_message, 7);
    viewIdMap.put(R.id.horizontaldividier, 8);
    viewIdMap.put(R.id.leftverticaldivider, 9);
    viewIdMap.put(R.id.rightverticaldivider, 10);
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
    // Read under the same lock that invalidateAll and executeBindings use, so a flag set on
    // another thread is seen.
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

  /**
   * Accepts every variable id and ignores the value, because nothing in this layout is bound.
   */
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
