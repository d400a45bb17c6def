/*
 * Binds a downloads list layout that has an action button and an icon to a DownloadsViewModel. The
 * constructor maps eight slots, keeps four views and requests a full rebind. executeBindings then
 * attaches one click listener to each of the two views. Both click ids end in the same view model
 * call with the clicked view, so the view is the only thing that tells the sources apart.
 * dirtyFlags is read and written only under this object's lock.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import downloads.DownloadsViewModel;
import androidx.databinding.ViewDataBinding;

public final class ListHeaderWithButtonsBinding extends ListHeaderBinding implements ClickHandler {

    /**
     * Slots 3 to 7 come from these view ids; slots 0 to 2 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    /**
     * Bit 1 means the view model changed and bit 2 asks for a full rebind.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();

        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_bar, 3);
        sparseIntArray.put(R.id.header_title, 4);
        sparseIntArray.put(R.id.search_input, 5);
        sparseIntArray.put(R.id.pending_list, 6);
        sparseIntArray.put(R.id.no_items_layout, 7);
    }

    public ListHeaderWithButtonsBinding(View view) {
        // Eight slots: three tagged views and five mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    // Bindings are mapped once and handed over here, so the super call can use them
    private ListHeaderWithButtonsBinding(View view, Object[] bindings) {
        // Slot 2 is the button, 1 the icon, 7 the empty-state container and 6 the list. Slots 3 to
        // 5 are mapped but not kept.
        super(view, (AppCompatButton) bindings[2], (ImageView) bindings[1], (LinearLayoutCompat) bindings[7], (RecyclerView) bindings[6]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The first listener carries id 2 and goes on the action button; the second carries id 1
        // and goes on the icon. onClick treats both ids the same way.
        this.firstClickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 1);
        // Construction ends with bit 2 pending, so the listeners are set on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 2 alone covers all of this class's bindings.
            this.dirtyFlags = 2L;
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
        this.viewModel = (DownloadsViewModel) variable;
        synchronized (this) {
            // Bit 1 is never checked by executeBindings, so a new view model only matters when the
            // next click reads the field.
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    public final void setViewModel(DownloadsViewModel variable) {
        setVariable(BR.viewModel, variable);
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // The flags are taken and reset together under the lock, so a change made during
            // binding is kept for the next pass.
            this.dirtyFlags = 0L;
        }
        // Example: with the flags at 2 after construction, both listeners are set. With the flags
        // at 1 after setViewModel, 1 & 2 is 0 and nothing changes.
        if ((pendingFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.firstClickListener);
            this.iconView.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final void onClick(View _view, int _id) {
        // Both views share the same view model handler
        switch (_id) {
            case 1:
                DownloadsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // A null view model silently drops the click; otherwise the clicked view is
                    // passed on so the handler can tell the button from the icon.
                    viewModel.onActionClick(_view);
                    return;
                }
                return;
            case 2:
                DownloadsViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.onActionClick(_view);
                    return;
                }
                return;
            default:
                // Ids other than 1 and 2 are ignored.
                return;
        }
    }
}
