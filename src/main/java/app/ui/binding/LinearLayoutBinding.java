/*
 * Binding for a layout whose only mapped view is its root LinearLayoutCompat, with no variables
 * and no binding expressions. The constructor maps one slot, clears the root's tag, registers
 * itself on the root and invalidates, after which executeBindings only clears the dirty flag. The
 * variant selects a switch branch in each method, and the branches do the same work.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public final class LinearLayoutBinding extends ViewDataBinding {

    // Two layouts share this class; the variant tells them apart
    public final int variant;

    /**
     * Only -1 from the constructor, then 1 or 0; non-zero means a pass is pending.
     */
    public long dirtyFlags;

    public LinearLayoutBinding(View view, int i) {
        // One slot, no includes and no id map, so slot 0 is the root.
        this(view, i, mapBindings(null, view, 1, null, null));
    }

    private LinearLayoutBinding(View view, int i, Object[] bindings) {
        super(null, view, 0);
        this.variant = i;
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        switch (this.variant) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = 0L;
                }
                return;
            default:
                synchronized (this) {
                    this.dirtyFlags = 0L;
                }
                return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (this.variant) {
            case 0:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        return true;
                    }
                    return false;
                }
            default:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        return true;
                    }
                    return false;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (this.variant) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = 1;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    this.dirtyFlags = 1;
                }
                requestRebind();
                return;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every id, so callers see any variable as accepted.
        return true;
    }
}
