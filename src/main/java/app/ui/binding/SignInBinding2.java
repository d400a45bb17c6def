/*
 * Wires the two clickable views of the sign-in screen and runs the sign-in form logic in onClick.
 * The register link (id 1) opens a registration URL in a browser. The submit button (id 2)
 * validates email and password on the SignInActivity that hosts the view model, then either shows
 * errors on the input layouts or starts the repository's sign-in flow. Both callbacks reach the
 * activity through the view model's getHost, so a tap does nothing until a view model with a host
 * is set. Dirty bit 0x1 marks a new view model and 0x2 a full invalidation, and only 0x2 attaches
 * the listeners.
 */
package app.ui.binding;

import kotlin.text.StringsKt;
import one.store.games.BR;
import one.store.games.R;
import android.content.ActivityNotFoundException;
import android.text.Editable;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import app.ui2.FragmentHolder;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import one.store.games.ui.signIn.SignInActivity;
import signin.LoginCoroutine;
import app.signin.SignInView;
import app.signin.SignInViewModel;

public final class SignInBinding2 extends SignInBindingBase implements ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final ClickListener mCallback1;
  public final ClickListener mCallback2;

  static {
    sViewsWithIds.put(R.id.sign_in_title, 3);
    sViewsWithIds.put(R.id.app_logo, 4);
    sViewsWithIds.put(R.id.linear_form, 5);
    sViewsWithIds.put(R.id.submit_button, 6);
    sViewsWithIds.put(R.id.or_text, 7);
    sViewsWithIds.put(R.id.nested_scroll, 8);
    sViewsWithIds.put(R.id.email_input, 9);
    sViewsWithIds.put(R.id.password_input, 10);
    sViewsWithIds.put(R.id.linear_google, 11);
    sViewsWithIds.put(R.id.google_sign_in, 12);
    sViewsWithIds.put(R.id.guideline_center, 13);
  }

  public SignInBinding2(View view) {
    // mapBindings fills fourteen slots, and slots 3 to 13 come through sViewsWithIds; the base
    // class keeps five of these views.
    this(view, mapBindings(null, view, 14, null, sViewsWithIds));
  }

  private SignInBinding2(View view, Object[] bindings) {
    super(view, (TextInputLayout) bindings[9], (SignInButton) bindings[12], (AppCompatTextView) bindings[1],
        (TextInputLayout) bindings[10], (AppCompatButton) bindings[2]);
    AppCompatImageView imageView = (AppCompatImageView) bindings[4];
    AppCompatTextView labelText = (AppCompatTextView) bindings[3];
    TextInputLayout emailLayout = (TextInputLayout) bindings[9];
    SignInButton button = (SignInButton) bindings[12];
    Guideline guideline = (Guideline) bindings[13];
    AppCompatTextView linkText = (AppCompatTextView) bindings[1];
    LinearLayoutCompat compat = (LinearLayoutCompat) bindings[5];
    LinearLayoutCompat otherCompat = (LinearLayoutCompat) bindings[11];
    NestedScrollView scrollView = (NestedScrollView) bindings[8];
    AppCompatTextView infoText = (AppCompatTextView) bindings[7];
    TextInputLayout passwordLayout = (TextInputLayout) bindings[10];
    AppCompatButton submitButton = (AppCompatButton) bindings[2];
    AppCompatButton secondaryButton = (AppCompatButton) bindings[6];
    this.mLinkView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mSubmitButton.setTag(null);
    setRootTag(view);
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Sets 0x2 so that the first pass attaches both listeners.
    invalidateAll();
  }

  @Override
  public final void onClick(View view, int viewId) {
    if (viewId != 1) {
      if (viewId == 2) {
        // The view model is read as a FragmentHolder to get its host, which is the SignInActivity
        // that owns the binding and the form views.
        FragmentHolder holder = mViewModel;
        if (holder != null) {
          SignInView signInView = (SignInView) holder.getHost();
          if (signInView != null) {
            SignInActivity activity = (SignInActivity) signInView;
            // Errors from an earlier attempt are cleared first, so only the first failing check
            // below shows a message.
            TextInputLayout inputLayout = ((SignInBindingBase) activity.getBinding()).mInputLayout;
            Editable editable = null;
            inputLayout.setError(null);
            ((SignInBindingBase) activity.getBinding()).mPasswordLayout.setError(null);
            EditText emailField = ((SignInBindingBase) activity.getBinding()).mInputLayout.getEditText();
            // The emptiness test uses the raw text, while the format test trims it. An input of
            // three spaces passes here, but it trims to an empty string, fails
            // Patterns.EMAIL_ADDRESS and shows the invalid-email message.
            if (String.valueOf(emailField != null ? emailField.getText() : null).length() == 0) {
              SignInBindingBase binding = (SignInBindingBase) activity.getBinding();
              String message = activity.getResources().getString(R.string.please_enter_email);
              binding.mInputLayout.setError(message);
            } else {
              EditText emailFieldToCheck = ((SignInBindingBase) activity.getBinding()).mInputLayout.getEditText();
              String email = StringsKt.trim(String.valueOf(emailFieldToCheck != null ? emailFieldToCheck.getText() : null))
                  .toString();
              Pattern pattern = Patterns.EMAIL_ADDRESS;
              if (!pattern.matcher(email).matches()) {
                SignInBindingBase binding = (SignInBindingBase) activity.getBinding();
                String message = activity.getResources().getString(R.string.invalid_email);
                binding.mInputLayout.setError(message);
              } else {
                EditText passwordField = ((SignInBindingBase) activity.getBinding()).mPasswordLayout.getEditText();
                // The password is only checked for emptiness and is never trimmed, either here or
                // when it is sent.
                if (String.valueOf(passwordField != null ? passwordField.getText() : null).length() == 0) {
                  SignInBindingBase binding = (SignInBindingBase) activity.getBinding();
                  String message = activity.getResources().getString(R.string.please_enter_password);
                  binding.mPasswordLayout.setError(message);
                } else {
                  // All checks passed: the trimmed email, the raw password and the getAndroidId
                  // and isTv results go to the repository.
                  SignInViewModel signInViewModel = (SignInViewModel) activity.viewModelLazy.getValue();
                  EditText emailFieldForLogin = ((SignInBindingBase) activity.getBinding()).mInputLayout.getEditText();
                  String emailText = StringsKt.trim(String.valueOf(emailFieldForLogin != null ? emailFieldForLogin.getText() : null)).toString();
                  EditText passwordFieldForLogin = ((SignInBindingBase) activity.getBinding()).mPasswordLayout.getEditText();
                  String password = String.valueOf(passwordFieldForLogin != null ? passwordFieldForLogin.getText() : editable);
                  String clientInfo = util.DeviceUtils.getAndroidId(activity);
                  boolean deviceFlag = util.DeviceUtils.isTv(activity);
                  Flow loginFlow = signInViewModel.repository.signIn(emailText, password, clientInfo, deviceFlag);
                  LoginCoroutine coroutine = new LoginCoroutine(signInViewModel, emailText, password, clientInfo, null);
                  // onEach hands each emitted value to the LoginCoroutine, and launchIn collects
                  // the flow in the view model's scope, which ties its lifetime to the view model.
                  FlowKt.launchIn(FlowKt.onEach(loginFlow, coroutine), ViewModelKt.getViewModelScope(signInViewModel));
                }
              }
            }
          }
        }
      }
    } else {
      // Register link: like the submit path, it needs a view model whose host is set.
      FragmentHolder holder = mViewModel;
      if (holder != null) {
        SignInView signInView = (SignInView) holder.getHost();
        if (signInView != null) {
          SignInActivity activity = (SignInActivity) signInView;
          // If opening the link throws ActivityNotFoundException, the user is asked to install a
          // browser instead of the tap failing.
          try {
            String link = activity.getResources().getString(R.string.register_url);
            util.DeviceUtils.openUrl(link, activity);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Only the 0x2 bit attaches listeners. Setting a view model (0x1) writes nothing here, because
    // onClick reads mViewModel at tap time.
    if ((dirtyFlags & 2L) != 0L) {
      this.mLinkView.setOnClickListener(mCallback1);
      this.mSubmitButton.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 0x2, the listener bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change is handled.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    if (BR.viewModel != variableId) {
      return false;
    }
    // The view model is stored here, and setViewModel routes through this method rather than the
    // other way round.
    mViewModel = (SignInViewModel) object;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
    return true;
  }

  public final void setViewModel(SignInViewModel object) {
    // Goes through setVariable so that both entry points set the same bit and trigger the same
    // rebind.
    setVariable(BR.viewModel, object);
  }
}
