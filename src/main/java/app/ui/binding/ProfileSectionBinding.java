/*
 * Base for layouts with a title, a clickable content area and an action button tied to a
 * GameViewModel; subclasses bind the title text and the click handlers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import tvgames.GameViewModel;

public abstract class ProfileSectionBinding extends ViewDataBinding {
   public final AppCompatButton actionButton;
   public final LinearLayout contentLayout;
   public final AppCompatTextView titleText;
   public GameViewModel viewModel;

   public ProfileSectionBinding(View root, AppCompatTextView titleText, LinearLayout contentLayout, AppCompatButton actionButton) {
      // Reserves one observable slot, which subclasses use to watch the view model's title field.
      super(null, root, 1);
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.actionButton = actionButton;
   }

   public abstract void setViewModel(GameViewModel viewModel);
}
