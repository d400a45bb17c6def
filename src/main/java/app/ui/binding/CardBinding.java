/*
 * Pushes the text of a TextRenderer into the title view of a card layout, using a set of
 * dirty-flag bits to decide what to refresh. Setting the renderer, a change to its observable text
 * and a full invalidation each set one bit and request a rebind. executeBindings then swaps the
 * flags out under the lock, registers the current text field in slot 0 and writes its string.
 * hasPendingBindings reports whether any bit is still waiting for that pass.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import one.store.games.BR;
import one.store.games.R;
import card.TextRenderer;

public final class CardBinding extends CardBindingBase {

  /**
   * Maps layout view ids to their slots in the bindings array: the carousel item goes to slot 2
   * and the console image to slot 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.carousel_current_item, 2);
    sViewsWithIds.put(R.id.console_image, 3);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    TextRenderer textRenderer = this.textRenderer;
    // Mask 7 covers all three bits (0x1 text changed, 0x2 renderer replaced, 0x4 invalidateAll),
    // so any one of them refreshes the title.
    long textDirty = dirtyFlags & 7L;
    String textGet = null;
    if (textDirty != 0L) {
      ObservableField<String> text;
      if (textRenderer != null) {
        text = textRenderer.text;
      } else {
        text = null;
      }
      // Slot 0 watches the current field, so later set() calls come back through onFieldChange.
      // With a null renderer the field is null and the title is set to null.
      updateRegistration(0, text);
      if (text != null) {
        textGet = text.get();
      }
    }
    if (textDirty != 0L) {
      TextViewBindingAdapter.setText(this.mTitleView, textGet);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.textRenderer == variableId) {
      setTextRenderer((TextRenderer) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setTextRenderer(TextRenderer textRenderer) {
    this.textRenderer = textRenderer;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.textRenderer);
    requestRebind();
  }

  public CardBinding(View view, AppCompatImageView mImageView, MaterialCardView mCardView,
      AppCompatTextView mTitleView, RelativeLayout mContainer) {
    super(view, mImageView, mCardView, mTitleView, mContainer);
  }
}
