/*
 * Base for sign-in layouts holding email and password fields, a divider view, sign-in and register
 * buttons, and the SignInViewModel that subclasses assign in setVariable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;
import tvsignin.SignInViewModel;

public abstract class SignInFormBinding extends ViewDataBinding {
   public final View divider;
   public final EditText emailField;
   public final EditText passwordField;
   /**
    * May be null: a subclass whose layout has no register button passes null here.
    */
   public final AppCompatButton registerButton;
   public final AppCompatButton signInButton;
   public SignInViewModel viewModel;

   public SignInFormBinding(View root, EditText emailField, View divider, EditText passwordField, AppCompatButton signInButton, AppCompatButton registerButton) {
      super(null, root, 0);
      this.emailField = emailField;
      this.divider = divider;
      this.passwordField = passwordField;
      this.signInButton = signInButton;
      this.registerButton = registerButton;
   }
}
