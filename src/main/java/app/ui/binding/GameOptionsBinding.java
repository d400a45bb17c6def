package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import one.store.games.R;

/** Binding of dialog_see_ad (phone and TV): watch the ad or cancel. */
public final class GameOptionsBinding extends ViewDataBinding {
    /**
     * Maps each dialog view id to its index in the layout's bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.see_ad_title, 1);
        sViewsWithIds.put(R.id.see_ad_divider, 2);
        sViewsWithIds.put(R.id.watch_ad_button, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final View dividerView;
    public long mDirtyFlags;

    public GameOptionsBinding(View root, AppCompatButton primaryButton, AppCompatButton secondaryButton, View dividerView) {
        // Zero observable fields: no expression in this layout is bound.
        super(null, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dividerView = dividerView;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a rebind just clears the flag.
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
            // Flag 1 makes hasPendingBindings report true until the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, so setVariable never fails.
        return true;
    }

    /** Public so that DataBinderMapperImpl can tag the root view with this binding. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
