/*
 * Binds a sign-in card to a SignInViewModel so that its button dismisses the activity's dialog.
 * The constructor maps four slots, keeps only the button and requests a full rebind.
 * executeBindings attaches the listener on that full rebind. At click time, onClick finds the
 * activity through the current view model. dirtyFlags is shared by these methods and guarded by
 * this object's lock.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import one.store.games.ui.signIn.SignInActivity;
import androidx.fragment.app.DialogFragment;
import app.signin.SignInViewModel;

public final class SignInBinding extends ViewDataBinding implements ClickHandler {

    /**
     * Slots 2 and 3 come from these ids; neither view is kept in a field.
     */
    public static final SparseIntArray idsByViewId;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idsByViewId = sparseIntArray;
        sparseIntArray.put(R.id.email_sent_icon, 2);
        sparseIntArray.put(R.id.verification_message, 3);
    }

    /**
     * Taken from slot 1 of the mapped array.
     */
    public final AppCompatButton buttonLogin;
    public SignInViewModel viewModel;
    public final ClickListener clickListener;
    /**
     * Bit 1 means the view model was replaced and bit 2 means a full rebind.
     */
    public long dirtyFlags;

    public SignInBinding(View view) {
        // Four slots: two tagged views (the card root and the button) and two mapped ids.
        this(view, mapBindings(null, view, 4, null, idsByViewId));
    }

    // Bindings are mapped once and handed over here, so the super call can use them
    private SignInBinding(View view, Object[] bindings) {
        // Zero observable fields, so nothing is ever registered for change callbacks.
        super(null, view, 0);
        this.buttonLogin = (AppCompatButton) bindings[1];
        this.dirtyFlags = -1L;
        this.buttonLogin.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(view);
        // The single listener uses id 1; onClick does not check the id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with the full-rebind bit, which covers
            // everything this binding does.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // Unknown variable ids return false and change nothing.
            return false;
        }
        setViewModel((SignInViewModel) variable);
        return true;
    }

    public final void setViewModel(SignInViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // executeBindings skips bit 1, so a new view model takes effect only when the next
            // click reads the field.
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing can mark this binding dirty from outside.
        return false;
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // Taking and clearing the flags in one locked step keeps any bits set during binding
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        // Example: flags 2 after construction attach the listener; flags 1 from setViewModel leave
        // it untouched.
        if ((pendingFlags & 2) != 0L) {
            this.buttonLogin.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(View _view, int _id) {
        SignInViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The navigator must be a SignInActivity or the cast throws. A missing view model or
            // navigator makes the click a no-op.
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
