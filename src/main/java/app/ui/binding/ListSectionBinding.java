/*
 * Abstract holder for a sectioned TV home layout: a title, an item list, an arrow icon, two cards
 * and several LinearLayoutCompat containers for the header, footer, action row, columns and bottom
 * bar. It is typed to a TvHomeViewModel that subclasses set, and it carries no binding logic
 * itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;
import tvhome.TvHomeViewModel;

public abstract class ListSectionBinding extends ViewDataBinding {

    public final LinearLayoutCompat actionRow;
    public final MaterialCardView detailCard;
    public final MaterialCardView rootCard;
    public final LinearLayoutCompat bottomBar;
    public final LinearLayoutCompat footerContainer;
    public final LinearLayoutCompat headerContainer;
    public final AppCompatImageView arrowIcon;
    public final LinearLayoutCompat leftColumn;
    public final RecyclerView itemsList;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat rightColumn;

    /**
     * This class never assigns it, so it stays null until a subclass or caller stores a view
     * model.
     */
    public TvHomeViewModel viewModel;

    public ListSectionBinding(View _root, AppCompatTextView titleTextAppCompatTextView, RecyclerView itemsListRecyclerView, LinearLayoutCompat headerContainerLinearLayoutCompat, AppCompatImageView arrowIconAppCompatImageView, MaterialCardView headerCardMaterialCardView, LinearLayoutCompat footerContainerLinearLayoutCompat, LinearLayoutCompat actionRowLinearLayoutCompat, MaterialCardView detailCardMaterialCardView, LinearLayoutCompat leftColumnLinearLayoutCompat, LinearLayoutCompat rightColumnLinearLayoutCompat, LinearLayoutCompat bottomBarLinearLayoutCompat) {
        // Zero observable fields. The eleven views are stored exactly as passed, so any null
        // argument leaves the matching field null.
        super(null, _root, 0);
        this.titleText = titleTextAppCompatTextView;
        this.itemsList = itemsListRecyclerView;
        this.headerContainer = headerContainerLinearLayoutCompat;
        this.arrowIcon = arrowIconAppCompatImageView;
        // The fifth argument is stored as rootCard, and the eighth as detailCard; callers must
        // match views to these positions.
        this.rootCard = headerCardMaterialCardView;
        this.footerContainer = footerContainerLinearLayoutCompat;
        this.actionRow = actionRowLinearLayoutCompat;
        this.detailCard = detailCardMaterialCardView;
        this.leftColumn = leftColumnLinearLayoutCompat;
        this.rightColumn = rightColumnLinearLayoutCompat;
        this.bottomBar = bottomBarLinearLayoutCompat;
    }

    /**
     * Subclasses decide how the view model is stored and what rebinding it triggers.
     */
    public abstract void setViewModel(TvHomeViewModel viewModel);
}
