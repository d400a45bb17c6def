/*
 * Holds the sign-in layout's email and password input layouts, Google sign-in button, register
 * link and submit button, plus the SignInViewModel variable, with no observable slots.
 * SignInActivity reaches these fields through its binding to read the input and show errors.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;

import app.signin.SignInViewModel;

public abstract class SignInBindingBase extends ViewDataBinding {

  /**
   * Set by SignInBinding2.setVariable and read at click time in onClick.
   */
  public SignInViewModel mViewModel;

  public final TextInputLayout mInputLayout;
  public final SignInButton mSignInButton;
  public final AppCompatTextView mLinkView;
  public final TextInputLayout mPasswordLayout;
  public final AppCompatButton mSubmitButton;

  public SignInBindingBase(View root, TextInputLayout mInputLayout, SignInButton mSignInButton,
      AppCompatTextView mLinkView, TextInputLayout mPasswordLayout, AppCompatButton mSubmitButton) {
    // Zero observable slots, since the binding reacts only to clicks and variable changes.
    super(null, root, 0);

    this.mInputLayout = mInputLayout;
    this.mSignInButton = mSignInButton;
    this.mLinkView = mLinkView;
    this.mPasswordLayout = mPasswordLayout;
    this.mSubmitButton = mSubmitButton;
  }

  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(SignInViewModel viewModel);
}
