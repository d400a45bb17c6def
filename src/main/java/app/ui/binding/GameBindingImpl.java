package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import callback.ClickHandler;
import callback.ClickListener;
import guidance.GuidanceDetails;
import one.store.games.BR;
import one.store.games.R;

/**
 * Binds a GuidanceDetails: its subtitle fills titleText, and a click on container goes to its
 * onClick.
 */
public final class GameBindingImpl extends GameBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.carousel_current_item, 2);
        sViewsWithIds.put(R.id.console_image, 3);
    }

    // bit 1: the title field changed, bit 2: the view model changed, bit 4: the click listener is still to be set
    public long dirtyFlags;
    public final ClickListener clickListener;

    public GameBindingImpl(View root) {
        // 4 is the size of the bindings array: container, title, card and image, in constructor
        // order.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private GameBindingImpl(View root, Object[] bindings) {
        super(root, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1], (MaterialCardView) bindings[2],
                (AppCompatImageView) bindings[3]);
        // Every bit is set until invalidateAll below replaces them with 7.
        this.dirtyFlags = -1L;
        // The tags only marked these views for mapBindings and are cleared once they are found.
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once and attached to container by the first executeBindings, through bit 4.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        GuidanceDetails viewModel = this.viewModel;
        // Clicks before a view model is set are dropped.
        if (viewModel != null) {
            viewModel.onClick(view);
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        GuidanceDetails viewModel = this.viewModel;
        String title = null;
        // 3 is bits 1 and 2: a new subtitle value or a new view model both re-read the title.
        if ((flags & 3L) != 0L) {
            ObservableField subtitle = viewModel != null ? (ObservableField) viewModel.subtitle : null;
            // Moves slot 0's observation to the current subtitle; a null subtitle just drops the
            // old one.
            updateRegistration(0, subtitle);
            if (subtitle != null) {
                title = (String) subtitle.get();
            }
            // A null view model or subtitle blanks the title.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached on a full rebind, not on
        // every title change.
        if ((flags & 4L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 7L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes of the subtitle, as ObservableField.set sends them with
        // BR._all, mark the title dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Other variable ids are refused with false so the caller learns the layout has no such
        // variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((GuidanceDetails) variable);
        return true;
    }

    @Override
    public final void setViewModel(GuidanceDetails viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Observers hear of the new view model before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
