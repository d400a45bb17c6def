/*
 * Abstract holder for a list row inside a RelativeLayout: a title, a subtitle, an icon and a
 * chevron image, bound to a GuidanceDetails view model that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import guidance.GuidanceDetails;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        // Fixed at zero once, when the class is loaded.
        DEFAULT_VALUE = 0;
    }

    public final AppCompatTextView titleText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView chevronView;
    public final RelativeLayout rootLayout;

    /**
     * Assigned by subclasses in setViewModel and read during rebinds and clicks. It may be null.
     */
    public GuidanceDetails viewModel;

    public ItemBinding(View _root, AppCompatTextView titleTextAppCompatTextView, AppCompatImageView iconViewAppCompatImageView, AppCompatTextView subtitleTextAppCompatTextView, AppCompatImageView chevronViewAppCompatImageView, RelativeLayout rootLayoutRelativeLayout) {
        // The one reserves a single observable-field slot; subclasses register the view model's
        // subtitle field at local id 0.
        super(null, _root, 1);
        this.titleText = titleTextAppCompatTextView;
        this.iconView = iconViewAppCompatImageView;
        this.subtitleText = subtitleTextAppCompatTextView;
        this.chevronView = chevronViewAppCompatImageView;
        this.rootLayout = rootLayoutRelativeLayout;
    }

    public abstract void setViewModel(GuidanceDetails viewModel);

}
