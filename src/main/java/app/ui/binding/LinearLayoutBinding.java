package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import i0.i_2;

public final class LinearLayoutBinding extends i_2 {

    // Two layouts share this class; the variant tells them apart
    public final int variant;

    public long dirtyFlags;

    public LinearLayoutBinding(View view, int i) {
        this(view, i, i_2.h(view, 1, null));
    }

    private LinearLayoutBinding(View view, int i, Object[] bindings) {
        super(null, view, 0);
        this.variant = i;
        this.dirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        k(view);
        f();
    }

    @Override
    public final void c() {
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
    public final boolean e() {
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
    public final void f() {
        switch (this.variant) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = 1;
                }
                j();
                return;
            default:
                synchronized (this) {
                    this.dirtyFlags = 1;
                }
                j();
                return;
        }
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
