package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingMapper;
import tvhome.HomeViewModel;

public abstract class ListContentBinding extends BindingMapper {
   public final LinearLayoutCompat containerLayout;
   public final RecyclerView recyclerView;
   public HomeViewModel viewModel;

   public ListContentBinding(View root, RecyclerView recyclerView, LinearLayoutCompat containerLayout) {
      super(null, root, 0);
      this.recyclerView = recyclerView;
      this.containerLayout = containerLayout;
   }
}
