/*
 * Base for home layouts pairing a clickable container with a RecyclerView list and holding a
 * TvHomeViewModel; subclasses supply setViewModel and the click wiring.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import tvhome.TvHomeViewModel;

public abstract class ListContentBinding extends ViewDataBinding {
   public final LinearLayoutCompat containerLayout;
   public final RecyclerView itemsList;
   public TvHomeViewModel viewModel;

   public ListContentBinding(View root, RecyclerView recyclerView, LinearLayoutCompat containerLayout) {
      // No observable field slots are reserved.
      super(null, root, 0);
      this.itemsList = recyclerView;
      this.containerLayout = containerLayout;
   }

   public abstract void setViewModel(TvHomeViewModel viewModel);
}
