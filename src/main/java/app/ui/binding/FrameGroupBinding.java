/*
 * Abstract holder for nine views of a framed layout: a header, a content frame, an overlay frame,
 * a bottom frame, two dividers, a footer, a shadow and a ConstraintLayout root. It has no view
 * model and no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameGroupBinding extends ViewDataBinding {

    public final FrameLayout bottomFrame;
    public final View bottomDividerView;
    public final FrameLayout contentFrame;
    public final View dividerView;
    public final View headerView;
    public final FrameLayout overlayFrame;
    public final ConstraintLayout rootLayout;
    public final View footerView;
    public final View shadowView;

    public FrameGroupBinding(View _root, View headerViewView, FrameLayout contentFrameFrameLayout, View dividerViewView, FrameLayout bottomFrameFrameLayout, View bottomDividerViewView, ConstraintLayout rootLayoutConstraintLayout, FrameLayout overlayFrameFrameLayout, View footerViewView, View shadowViewView) {
        // Zero observable fields. The arguments come in signature order, which differs from the
        // field order, so callers must pass the views by position; a null argument stays null in
        // its field.
        super(null, _root, 0);
        this.headerView = headerViewView;
        this.contentFrame = contentFrameFrameLayout;
        this.dividerView = dividerViewView;
        this.bottomFrame = bottomFrameFrameLayout;
        this.bottomDividerView = bottomDividerViewView;
        this.rootLayout = rootLayoutConstraintLayout;
        this.overlayFrame = overlayFrameFrameLayout;
        this.footerView = footerViewView;
        this.shadowView = shadowViewView;
    }

}
