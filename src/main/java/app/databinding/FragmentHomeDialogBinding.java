package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import one.store.games.R;

/**
 * Binding of dialog_no_internet: retry on the phone; retry and exit on TV (secondaryButton is null on the phone).
 */
public final class FragmentHomeDialogBinding extends ViewDataBinding {
    /**
     * View id to binding index. The television layout adds buttons_layout and exit_button, so its
     * indices after the animation differ from the phone's.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public static final SparseIntArray sViewsWithIdsTelevision = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.no_internet_animation, 1);
        sViewsWithIds.put(R.id.retry_button, 2);
        sViewsWithIdsTelevision.put(R.id.no_internet_animation, 1);
        sViewsWithIdsTelevision.put(R.id.buttons_layout, 2);
        sViewsWithIdsTelevision.put(R.id.retry_button, 3);
        sViewsWithIdsTelevision.put(R.id.exit_button, 4);
    }

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public long mDirtyFlags;

    public FragmentHomeDialogBinding(View root, AppCompatButton secondaryButton, AppCompatButton primaryButton) {
        // Zero observed fields and no variables, so there is never anything to rebind:
        // executeBindings only clears the flags, and onFieldChange has nothing to report.
        super(null, root, 0);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, so hasPendingBindings stays true until the next
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, because the layout declares no variables.
        return true;
    }

    /** Public so that DataBinderMapperImpl can tag the root view with this binding. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
