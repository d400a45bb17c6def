/*
 * Abstract data-binding base for a list item layout with a submit button and several grouped text
 * blocks (title and subtitle, price with rating and count, footer texts, and two action labels),
 * each held in a final field set once by the constructor. The ListItemModel sits in the public
 * model field, and concrete subclasses implement setViewModel to receive it and drive the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.plans.billing.ListItemModel;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableFormBinding extends ViewDataBinding {

    /**
     * Not final and not assigned in this class, so it starts null and holds whatever a subclass or
     * caller last stored.
     */
    public ListItemModel model;

    public final AppCompatButton submitButton;
    public final LinearLayoutCompat headerLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final LinearLayoutCompat priceLayout;
    public final AppCompatTextView priceView;
    public final AppCompatTextView ratingView;
    public final AppCompatTextView countView;
    public final LinearLayoutCompat footerLayout;
    public final AppCompatTextView footerTitle;
    public final AppCompatTextView footerSubtitle;
    public final AppCompatTextView footerCount;
    public final LinearLayoutCompat actionsLayout;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;

    public ExpandableFormBinding(View root,
                                 AppCompatButton submitButton,
                                 LinearLayoutCompat headerLayout,
                                 AppCompatTextView titleView,
                                 AppCompatTextView subtitleView,
                                 LinearLayoutCompat priceLayout,
                                 AppCompatTextView priceView,
                                 AppCompatTextView ratingView,
                                 AppCompatTextView countView,
                                 LinearLayoutCompat footerLayout,
                                 AppCompatTextView footerTitle,
                                 AppCompatTextView footerSubtitle,
                                 AppCompatTextView footerCount,
                                 LinearLayoutCompat actionsLayout,
                                 AppCompatTextView primaryLabel,
                                 AppCompatTextView secondaryLabel) {
        // Passes no binding component and zero observed fields; the fifteen view arguments are
        // then copied one-to-one into their fields, so their order must match the order a subclass
        // passes them in.
        super(null, root, 0);
        this.submitButton = submitButton;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceLayout = priceLayout;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.countView = countView;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerCount = footerCount;
        this.actionsLayout = actionsLayout;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    /**
     * Each concrete layout decides how the model is stored and when the views are refreshed;
     * nothing in this base reacts to it.
     */
    public abstract void setViewModel(ListItemModel viewModel);
}
