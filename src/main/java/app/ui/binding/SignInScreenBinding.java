/*
 * Binds the full TV sign-in screen to a SignInViewModel. The constructor maps fifteen view slots,
 * creates three ClickListeners whose source ids 1, 2 and 3 select the branches of onClick, and
 * calls invalidateAll so the next executeBindings attaches them to the form layout, register
 * button and sign-in button. Clicking the form layout opens the register URL, the register button
 * hides the keyboard, and the sign-in button calls signIn on the model. Setting the view model
 * marks flag 1, which executeBindings ignores because each click reads viewModel at that moment.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.content.ActivityNotFoundException;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import tvsignin.SignInScreen;
import tvsignin.SignInViewModel;
import one.store.games.ui.signIn.tv.TvSignInActivity;

public final class SignInScreenBinding extends SignInFormBinding implements ClickHandler {
   public static final SparseIntArray sViewsWithIds;
   public final LinearLayoutCompat formLayout;
   public final ClickListener formClickListener;
   public final ClickListener registerClickListener;
   public final ClickListener signInClickListener;
   public long mDirtyFlags;

   static {
      // Ids map untagged views into slots 4 to 14; slots 0 to 3 are the root, form layout,
      // register button and sign-in button.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.sign_in_title, 4);
      ids.put(R.id.app_logo, 5);
      ids.put(R.id.linear_form, 6);
      ids.put(R.id.linear_google, 7);
      ids.put(R.id.google_sign_in, 8);
      ids.put(R.id.or_text, 9);
      ids.put(R.id.nested_scroll, 10);
      ids.put(R.id.email_input, 11);
      ids.put(R.id.form_container, 12);
      ids.put(R.id.password_input, 13);
      ids.put(R.id.guideline_center, 14);
   }

   public SignInScreenBinding(View root) {
      this(root, mapBindings(null, root, 15, null, sViewsWithIds));
   }

   private SignInScreenBinding(View root, Object[] views) {
      // Order follows the base constructor: email slot 11, divider slot 8, password slot 13,
      // sign-in button slot 3, register button slot 2.
      super(root, (EditText) views[11], (View) views[8], (EditText) views[13], (AppCompatButton) views[3], (AppCompatButton) views[2]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      this.formLayout = (LinearLayoutCompat) views[1];
      this.formLayout.setTag(null);
      this.signInButton.setTag(null);
      this.registerButton.setTag(null);
      this.setRootTag(root);
      this.registerClickListener = new ClickListener(this, 2);
      this.signInClickListener = new ClickListener(this, 3);
      this.formClickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      SignInViewModel model;
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               model = this.viewModel;
               if (model != null) {
                  model.signIn(view);
               }
            }
         } else {
            model = this.viewModel;
            if (model != null) {
               Intrinsics.checkNotNullParameter(view, "view");
               Handler handler = model.handler;
               // A model without a handler makes this click throw
               // UninitializedPropertyAccessException before the keyboard is hidden.
               if (handler == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("handler");
                  throw null;
               }

               util.DeviceUtils.hideKeyboard(view, handler);
               SignInScreen screen = (SignInScreen) model.get();
            }
         }
      } else {
         model = this.viewModel;
         if (model != null) {
            Intrinsics.checkNotNullParameter(view, "view");
            SignInScreen screen = (SignInScreen) model.get();
            if (screen != null) {
               // The cast requires the screen to be a TvSignInActivity; another type throws
               // ClassCastException.
               TvSignInActivity activity = (TvSignInActivity) screen;

               try {
                  String resourceText = activity.getResources().getString(R.string.register_url);
                  // Throws if the resource lookup returned null, so the URL is never opened in
                  // that case.
                  Intrinsics.checkNotNullExpressionValue(resourceText, "getString(...)");
                  util.DeviceUtils.openUrl(resourceText, activity);
               } catch (ActivityNotFoundException e) {
                  activity.showMessage(R.string.please_install_browser);
               }
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // All three listeners are attached together on the pass after invalidateAll; after that only
      // another invalidateAll reattaches them.
      if ((dirtyFlags & 2L) != 0L) {
         this.formLayout.setOnClickListener(this.formClickListener);
         this.signInButton.setOnClickListener(this.signInClickListener);
         this.registerButton.setOnClickListener(this.registerClickListener);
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
      // setVariable does the setter's work inline; the base class declares no setViewModel for it
      // to implement.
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
