/*
 * Abstract binding base for a detail screen. The constructor stores a container, five text views
 * and an action button that a subclass supplies, and item holds the bound ProfileViewModel.
 * Subclasses must implement setViewModel, and getViewModel only reads item.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.profile.ProfileViewModel;

public abstract class BaseDetailBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final LinearLayout container;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView sizeView;
    public ProfileViewModel item;

    public BaseDetailBinding(
            View root,
            int buttonId,
            LinearLayout container,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView descriptionView,
            AppCompatTextView priceView,
            AppCompatTextView sizeView,
            AppCompatButton actionButton) {
        // buttonId becomes ViewDataBinding's third argument, which is the number of observable
        // local fields the base tracks. No DataBindingComponent is supplied.
        super(null, root, buttonId);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.sizeView = sizeView;
        this.actionButton = actionButton;
    }

    public ProfileViewModel getViewModel() {
        return item;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);
}
