/*
 * Works like the regular game card binding, for the small layout: it holds a Game model but only
 * wires a click listener onto the card view. invalidateAll leaves dirty bit 2 set, and
 * executeBindings attaches clickListener (id 1) to cardView when it sees that bit. bindItem sets
 * bit 1 and requests a rebind that touches no view. The listener routes clicks to onClick, which
 * reads the item and takes no action.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import one.store.games.data.remote.api.dto.Game;

public final class GameCardSmallBinding extends CardItemBinding implements callback.ClickHandler {
    public static final SparseIntArray sViewIdIndexes;
    public final callback.ClickListener clickListener;
    public long mDirtyFlags = -1;

    public GameCardSmallBinding(View view) {
        // mapBindings fills four slots: game_icon at 2 and item_title at 3 through sViewIdIndexes,
        // and the tagged RelativeLayout and CardView at 0 and 1.
        this(view, mapBindings(null, view, 4, null, sViewIdIndexes));
    }

    private GameCardSmallBinding(View view, Object[] bindings) {
        super(view,
                ((AppCompatTextView) bindings[3]),
                (AppCompatImageView) bindings[2],
                (CardView) bindings[1]);
        // Clears the tags that mapBindings used to find the card view and the root layout.
        this.cardView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        this.clickListener = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long changedFields;
        synchronized (this) {
            changedFields = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((changedFields & 2L) != 0L) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, so a pending bit 1 from bindItem is
            // dropped; only bit 2 matters to executeBindings.
            this.mDirtyFlags = 2;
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
        return false;
    }

    @Override
    public final void onClick(View view, int i) {
        Game cardItemModel = item;
        if ((cardItemModel != null)) {
            // no action is taken for a click on this card
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.item != variableId) {
            return false;
        }
        bindItem((Game) variable);
        return true;
    }

    @Override
    public final void bindItem(Game model) {
        this.item = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.game_icon, 2);
        GameCardSmallBinding.sViewIdIndexes.put(R.id.item_title, 3);
    }
}
