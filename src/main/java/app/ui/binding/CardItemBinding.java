/*
 * Abstract data-binding base for a card showing one Game; the constructor fixes the card, icon and
 * title views, and subclasses implement bindItem to take a Game and update them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import one.store.games.data.remote.api.dto.Game;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public Game item;
    public final CardView cardView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;

    static {
        DEFAULT_INDEX = 0;
    }

    public CardItemBinding(View view,
                           AppCompatTextView titleView,
                           AppCompatImageView iconView,
                           CardView cardView) {
        // No binding component and zero locally observed fields, so no field-change callbacks
        // reach this binding.
        super(null, view, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.cardView = cardView;
    }

    public abstract void bindItem(Game item);
}
