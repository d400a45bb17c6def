/*
 * Binds a two-text download row layout with no variables or observables. executeBindings only
 * clears the dirty flags, and invalidateAll sets bit 0x1 so that hasPendingBindings stays true
 * until that happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import one.store.games.R;

public final class TwoTextAltBinding extends TwoTextBindingBase {

  /**
   * Maps the view ids for the row's name, title, waiting text, download container, percent and
   * progress to slots 1 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.game_name, 1);
    sViewsWithIds.put(R.id.item_title, 2);
    sViewsWithIds.put(R.id.waiting_text, 3);
    sViewsWithIds.put(R.id.download_container, 4);
    sViewsWithIds.put(R.id.download_percent, 5);
    sViewsWithIds.put(R.id.download_progress, 6);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled without storing anything.
    return true;
  }

  /**
   * The title and subtitle views are passed straight to the base class.
   */
  public TwoTextAltBinding(View view, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(view, titleView, subtitleView);
  }
}
