package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import base.BaseViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import i0.i_2;
import one.store.games.ui.signIn.SignInActivity;
import r0.u_2;
import signin.SignInNavigator;
import app.signin.SignInViewModel;

public final class SignInBinding extends SignInBindingBase implements ClickHandler {

    public static final SparseIntArray idsByViewId;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idsByViewId = sparseIntArray;
        sparseIntArray.put(2131427644, 2);
        sparseIntArray.put(2131427459, 3);
    }

    public final ClickListener clickListener;
    public long dirtyFlags;

    public SignInBinding(View view) {
        this(view, i_2.h(view, 4, idsByViewId));
    }

    // Bindings are mapped once and handed over here, so the super call can use them
    private SignInBinding(View view, Object[] bindings) {
        super(view, (AppCompatButton) bindings[1]);
        this.dirtyFlags = -1L;
        this.buttonLogin.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        k(view);
        this.clickListener = new ClickListener(this, 1);
        f();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        j();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean l(Object variable) {
        this.viewModel = (SignInViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b();
        j();
        return true;
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 2) != 0L) {
            this.buttonLogin.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(View _view, int _id) {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            SignInNavigator navigator = (SignInNavigator) viewModel.getNavigator();
            if (navigator != null) {
                // Dismiss the sign-in dialog if one is showing
                u_2 dialog = ((SignInActivity) navigator).dialog;
                if (dialog != null) {
                    dialog.g0(false, false);
                }
            }
        }
    }
}
