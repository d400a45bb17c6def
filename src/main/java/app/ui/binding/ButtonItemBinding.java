package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import databinding.BindingMapper;
import tvsignin.SignInViewModel;

public abstract class ButtonItemBinding extends BindingMapper {
   public final AppCompatButton actionButton;
   public SignInViewModel viewModel;

   public abstract void setViewModel(SignInViewModel viewModel);

   public ButtonItemBinding(View root, AppCompatButton actionButton) {
      super(null, root, 0);
      this.actionButton = actionButton;
   }
}
