/*
 * Base for layouts with one action button tied to a SignInViewModel; subclasses supply
 * setViewModel and the button's wiring.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;
import tvsignin.SignInViewModel;

public abstract class ButtonItemBinding extends ViewDataBinding {
   public final AppCompatButton actionButton;
   public SignInViewModel viewModel;

   public abstract void setViewModel(SignInViewModel viewModel);

   public ButtonItemBinding(View root, AppCompatButton actionButton) {
      // No observable field slots are reserved, so subclasses watch no fields.
      super(null, root, 0);
      this.actionButton = actionButton;
   }
}
