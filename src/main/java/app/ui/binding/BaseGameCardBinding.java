/*
 * Abstract binding base for a game card row, holding final references to the title, subtitle, icon
 * and badge views and the root layout. The mutable BindingSource in item is filled by subclasses
 * through setItem.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import mygames.BindingSource;

public abstract class BaseGameCardBinding extends ViewDataBinding {
    public final AppCompatImageView badgeView;
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleView;
    public final RelativeLayout rootLayout;
    public BindingSource item;

    public BaseGameCardBinding(
            View root,
            AppCompatTextView titleView,
            AppCompatImageView iconView,
            AppCompatTextView textView2,
            AppCompatImageView badgeView,
            RelativeLayout rootLayout) {
        // Reserves one observable field slot, which MyGamesItemBinding uses as slot 0 to watch the
        // item's title.
        super(null, root, 1);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = textView2;
        this.badgeView = badgeView;
        this.rootLayout = rootLayout;
    }

    public static final int ITEM_LAYOUT_ID = 0;

    public abstract void setItem(BindingSource bindingSource);
}
