/*
 * Binds a My Games row to a BindingSource, showing the source's observable title and sending root
 * and icon taps to the source or its fragment. Three dirty bits drive executeBindings: 1 when the
 * registered title field changes, 2 when setItem replaces the source, and 4 until the click
 * listeners are attached. When any of these is set, it re-reads the title, re-registers it as
 * observable slot 0 and writes its text into subtitleView. Later title.set calls therefore come
 * back through onFieldChange and trigger another pass.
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

import games.Item;
import mygames.BindingSource;
import one.store.games.ui.home.myGames.MyGamesFragment;

public final class MyGamesItemBinding extends BaseGameCardBinding implements callback.ClickHandler {
    public static final SparseIntArray sViewIdIndexes;
    public final callback.ClickListener clickListener;
    public final callback.ClickListener rootClickListener;
    public long mDirtyFlags = -1;

    public MyGamesItemBinding(View view) {
        // There are six slots: game_icon, game_title and icon_badge land at 3, 4 and 5 through
        // sViewIdIndexes, while 0, 1 and 2 are the tagged root layout, subtitle and second icon.
        this(view, mapBindings(null, view, 6, null, sViewIdIndexes));
    }

    private MyGamesItemBinding(View view, Object[] bindings) {
        super(view,
                ((AppCompatTextView) bindings[4]),
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[5],
                (RelativeLayout) bindings[0]);
        this.subtitleView.setTag(null);
        this.iconView2 = (AppCompatImageView) bindings[2];
        this.iconView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new callback.ClickListener(this, 2);
        this.rootClickListener = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long changedFields;
        synchronized (this) {
            changedFields = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BindingSource bindingSource = this.item;
        // bits 1 and 2: the observed title or the item itself changed
        long bitfieldPart = changedFields & 7L;
        String stringValue = null;
        if (bitfieldPart != 0L) {
            ObservableField<String> title;
            if (bindingSource != null) {
                title = bindingSource.title;
            } else {
                title = null;
            }
            // Registering at slot 0 swaps the watched field when the source changes. Passing null
            // drops the old registration, so a replaced item's title stops triggering rebinds.
            updateRegistration(0, title);
            if (title != null) {
                stringValue = title.get();
            }
        }
        // Example: right after construction the flags are 4, and 4 & 7 is nonzero, so the text is
        // written too, as null while item is null.
        if (bitfieldPart != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, stringValue);
        }
        if ((changedFields & 4L) != 0L) {
            this.iconView2.setOnClickListener(this.clickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // fieldId 0 is the whole-object change that an ObservableField reports from set.
                // The code marks bit 1 and returns true so that the base schedules a rebind.
                if ((fieldId == 0)) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void onClick(View view, int i) {
        BindingSource bindingSource;
        // Id 1 is the root layout's listener and id 2 belongs to the second icon; other ids do
        // nothing.
        if (i != 1) {
            if (i == 2) {
                bindingSource = this.item;
                // The fragment is cast to MyGamesFragment and the item to Item, so other types
                // throw ClassCastException. The row's position is passed along with the item to
                // showConfirmDialog.
                if ((bindingSource != null)) {
                    ((MyGamesFragment) bindingSource.fragment).showConfirmDialog((Item) bindingSource.item, bindingSource.position);
                }
            }
        } else {
            bindingSource = this.item;
            if ((bindingSource != null)) {
                bindingSource.onRootClick(view);
            }
        }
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
    public final void setItem(BindingSource bindingSource) {
        this.item = bindingSource;
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings masks with 7, so the new source's
            // title is read and registered on the next pass.
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.game_icon, 3);
        MyGamesItemBinding.sViewIdIndexes.put(R.id.game_title, 4);
        MyGamesItemBinding.sViewIdIndexes.put(R.id.icon_badge, 5);
    }

    public final AppCompatImageView iconView2;
}
