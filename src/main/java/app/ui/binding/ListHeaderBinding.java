/*
 * Abstract holder for a downloads list screen: an action button, an icon, a content container and
 * a RecyclerView, bound to a DownloadsViewModel through the subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import downloads.DownloadsViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding  extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final LinearLayoutCompat contentContainer;
    public final ImageView iconView;
    public final RecyclerView itemsList;

    /**
     * Public and mutable. Subclasses store the view model here and read it again on each click, so
     * it can be null.
     */
    public DownloadsViewModel viewModel;

    public ListHeaderBinding(View _root, AppCompatButton actionButtonAppCompatButton, ImageView iconViewImageView, LinearLayoutCompat contentContainerLinearLayoutCompat, RecyclerView itemsListRecyclerView) {
        // Zero observable fields, so subclasses never register field observers.
        super(null, _root, 0);
        this.actionButton = actionButtonAppCompatButton;
        this.iconView = iconViewImageView;
        this.contentContainer = contentContainerLinearLayoutCompat;
        this.itemsList = itemsListRecyclerView;
    }

    public abstract void setViewModel(DownloadsViewModel viewModel);
}
