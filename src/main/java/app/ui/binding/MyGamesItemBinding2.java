/*
 * Binds one game row in the my-games list: the title field of a BindingSource item fills the
 * subtitle view, and two click listeners route taps. Each listener carries an id and calls back
 * into onClick. Id 1 (the whole row) forwards to the item's onRootClick, and id 2 (the icon) asks
 * the owning MyGamesFragment to show a confirm dialog for that item and position. Dirty bits 0x1
 * (title changed), 0x2 (item replaced) and 0x4 (full invalidation) decide what executeBindings
 * refreshes, and listeners are attached only on the 0x4 pass.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import callback.ClickHandler;
import callback.ClickListener;
import mygames.BindingSource;
import games.Item;
import one.store.games.ui.home.myGames.MyGamesFragment;

public final class MyGamesItemBinding2 extends BaseGameCardBinding implements ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4.
   */
  public long mDirtyFlags = -1L;
  public final AppCompatImageView mIconView;
  public final ClickListener mCallback1;
  public final ClickListener mCallback2;

  static {
    sViewsWithIds.put(R.id.game_icon, 3);
    sViewsWithIds.put(R.id.game_title, 4);
    sViewsWithIds.put(R.id.icon_badge, 5);
  }

  public MyGamesItemBinding2(View view) {
    // mapBindings fills a six-slot array, and slots 3 to 5 are found through sViewsWithIds.
    this(view, mapBindings(null, view, 6, null, sViewsWithIds));
  }

  private MyGamesItemBinding2(View view, Object[] bindings) {
    super(view, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[3],
        (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[5], (RelativeLayout) bindings[0]);
    // Clearing the tags removes the markers that were used to locate these views during mapping.
    this.subtitleView.setTag(null);
    this.mIconView = (AppCompatImageView) bindings[2];
    this.mIconView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(view);
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Must come last so that the first executeBindings pass attaches the listeners after both
    // callbacks exist.
    invalidateAll();
  }

  @Override
  public final void onClick(View view, int viewId) {
    if (viewId != 1) {
      if (viewId == 2) {
        BindingSource item = this.item;
        if (item != null) {
          ((MyGamesFragment) item.fragment).showConfirmDialog((Item) item.item, item.position);
        }
      }
    } else {
      BindingSource item = this.item;
      if (item != null) {
        item.onRootClick(view);
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    BindingSource item = this.item;
    // Any of the three bits refreshes the subtitle; with a null item the subtitle is set to null.
    long itemDirty = 7L & dirtyFlags;
    String subtitleGet = null;
    if (itemDirty != 0L) {
      ObservableField<String> subtitle;
      if (item != null) {
        subtitle = item.title;
      } else {
        subtitle = null;
      }
      updateRegistration(0, subtitle);
      if (subtitle != null) {
        subtitleGet = subtitle.get();
      }
    }
    if (itemDirty != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitleGet);
    }
    // The listeners never change, so they are attached only after invalidateAll and not on each
    // item or title change.
    if ((dirtyFlags & 4L) != 0L) {
      this.mIconView.setOnClickListener(mCallback2);
      this.rootLayout.setOnClickListener(mCallback1);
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
    if (BR.item != variableId) {
      return false;
    }
    setItem((BindingSource) variable);
    return true;
  }

  @Override
  public final void setItem(BindingSource item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }
}
