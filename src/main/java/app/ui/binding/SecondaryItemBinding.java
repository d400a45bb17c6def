/*
 * Binds a game list row to a GuidanceDetails view model: the subtitle text follows the view
 * model's subtitle ObservableField, and a click on the row is forwarded to the view model.
 * dirtyFlags uses three bits: 1 when the subtitle field changes, 2 when the view model is replaced
 * and 4 for a full rebind. executeBindings re-reads the subtitle when any of the three is set, but
 * wires the click listener only on bit 4. Observer registration at local id 0 lets subtitle
 * changes flow back through onFieldChange, and every flag access is locked on this object.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import callback.ClickHandler;
import callback.ClickListener;
import guidance.GuidanceDetails;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SecondaryItemBinding extends ItemBinding implements ClickHandler {


    /**
     * Maps three view ids to slots 2 to 4; slots 0 and 1 come from the layout's binding tags.
     */
    public static final SparseIntArray idsByViewId;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idsByViewId = sparseIntArray;
        sparseIntArray.put(R.id.game_icon, 2);
        sparseIntArray.put(R.id.game_title, 3);
        sparseIntArray.put(R.id.icon_badge, 4);
    }

    public final ClickListener clickListener;
    public long dirtyFlags;

public SecondaryItemBinding(View view) {
        // Five slots: two tagged views and three mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, idsByViewId));
    }

    // Bindings are mapped once and handed over here, so the super call can use them
    private SecondaryItemBinding(View view, Object[] bindings) {
        // Slot 3 is the title, 2 the icon, 1 the subtitle, 4 the view stored as chevronView and 0
        // the root row.
        super(view, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[4], (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The single listener uses id 1, and onClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone triggers both the subtitle update and the listener wiring, so no other
            // bits need to be kept.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        // Delegates so that a direct setViewModel call and this path set the same bits.
        setViewModel((GuidanceDetails) variable);
        return true;
    }

    @Override
    public final void setViewModel(GuidanceDetails viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: a new view model gives flags 2. In executeBindings 2 & 7 is nonzero, so the
            // subtitle is re-read, but 2 & 4 is 0, so the listener stays.
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration, made for the subtitle field in executeBindings.
        if (localFieldId == 0) {
            return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean
    onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        // A field id of 0 means the whole value changed, which is what ObservableField reports on
        // set; bit 1 then schedules a subtitle refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        String subtitle;
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GuidanceDetails viewModel = this.viewModel;
        // The mask 7 covers all three bits, so a subtitle change, a new view model or a full
        // rebind each refresh the text.
        long subtitleDirty = 7 & pendingFlags;
        if (subtitleDirty != 0) {
            ObservableField<String> observableString = null;
            if (viewModel != null) {
                observableString = viewModel.subtitle;
            }
            // Moves the observer from any earlier subtitle field to the current one, or drops it
            // when there is no view model or no field.
            updateRegistration(0, observableString);
            if (observableString != null) {
                subtitle = observableString.get();
            } else {
                subtitle = null;
            }
        } else {
            subtitle = null;
        }
        if (subtitleDirty != 0) {
            // Setting null clears the text when the view model or its field is missing.
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((pendingFlags & 4) != 0) {
            // Attached only on a full rebind, because the listener reads viewModel at click time.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(View _view, int _id) {
        if (this.viewModel != null) {
            // With no view model the click is ignored.
            this.viewModel.onClick(_view);
        }
    }
}
