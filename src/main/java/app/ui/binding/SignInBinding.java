package app.ui.binding;

import one.store.games.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import callback.ClickHandler;
import callback.ClickListener;
import i0.i_2;
import one.store.games.ui.signIn.SignInActivity;
import androidx.fragment.app.DialogFragment;
import app.signin.SignInViewModel;

public final class SignInBinding extends i_2 implements ClickHandler {

    public static final SparseIntArray idsByViewId;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idsByViewId = sparseIntArray;
        sparseIntArray.put(2131427644, 2);
        sparseIntArray.put(2131427459, 3);
    }

    public final AppCompatButton buttonLogin;
    public SignInViewModel viewModel;
    public final ClickListener clickListener;
    public long dirtyFlags;

    public SignInBinding(View view) {
        this(view, i_2.h(view, 4, idsByViewId));
    }

    // Bindings are mapped once and handed over here, so the super call can use them
    private SignInBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.buttonLogin = (AppCompatButton) bindings[1];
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
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((SignInViewModel) variable);
        return true;
    }

    public final void setViewModel(SignInViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        b();
        j();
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
        SignInViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            SignInActivity navigator = (SignInActivity) viewModel.getNavigator();
            if (navigator != null) {
                // Dismiss the sign-in dialog if one is showing
                DialogFragment dialog = navigator.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
