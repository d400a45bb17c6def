/*
 * Binds a compact sign-in layout to a SignInViewModel with a single wired button. The constructor
 * maps ten view slots, passes null for the register button, creates one ClickListener and calls
 * invalidateAll so executeBindings attaches it to the sign-in button. Every click calls signIn on
 * the current model, whatever the source id.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import callback.ClickListener;
import tvsignin.SignInViewModel;

public final class SignInSimpleBinding extends SignInFormBinding implements ClickHandler {
   public static final SparseIntArray sViewsWithIds;
   public final ClickListener clickListener;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Ids fill slots 2 to 9; slot 0 is the root and slot 1 the tagged sign-in button.
      ids.put(R.id.sign_in_title, 2);
      ids.put(R.id.app_logo, 3);
      ids.put(R.id.google_sign_in, 4);
      ids.put(R.id.or_text, 5);
      ids.put(R.id.sign_in_form, 6);
      ids.put(R.id.email_input, 7);
      ids.put(R.id.password_input, 8);
      ids.put(R.id.guideline_center, 9);
   }

   public SignInSimpleBinding(View root) {
      this(root, mapBindings(null, root, 10, null, sViewsWithIds));
   }

   private SignInSimpleBinding(View root, Object[] views) {
      // Email comes from slot 7, the divider from slot 4 and the password from slot 8;
      // registerButton stays null, so code reaching it through this binding must check for null.
      super(root, (EditText) views[7], (View) views[4], (EditText) views[8], (AppCompatButton) views[1], (AppCompatButton) null);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      this.signInButton.setTag(null);
      this.setRootTag(root);
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      SignInViewModel model = this.viewModel;
      // Clicks before setVariable supplies a model are ignored.
      if (model != null) {
         model.signIn(view);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      if ((2L & dirtyFlags) != 0L) {
         this.signInButton.setOnClickListener(this.clickListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (BR.viewModel != variableId) {
         return false;
      }
      // Only flag 1 is added, and executeBindings acts on flag 2 alone, so a new model needs no
      // listener change; the listener reads viewModel at click time.
      this.viewModel = (SignInViewModel) value;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
