package ui.console;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseGameCardBinding;
import app.ui.binding.GameBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.TwoTextBindingBase;

import binder.BindingInflater;

import checks.Preconditions;

import recycler.DownloadViewHolder;
import recycler.RecyclerAdapter;

import java.util.List;

public final class ConsoleAdapter extends RecyclerAdapter {
    public final int kind;
    public Object listener;

    public List items;

    public ConsoleAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.kind) {
            default:
                return (long) position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 1:
            case 2:
                break;
            default:
                position = super.getItemViewType(position);
                break;
        }
        return position;
    }

    @Override
    public final void onBindViewHolder(DownloadViewHolder downloadViewHolder, int position) {
        switch (this.kind) {
            case 0:
                ((ConsoleViewHolder) downloadViewHolder).bind(position);
                return;
            case 1:
                ((ConsoleViewHolder) downloadViewHolder).bind(position);
                return;
            case 2:
                ((ConsoleViewHolder) downloadViewHolder).bind(position);
                return;
            default:
                ((ConsoleViewHolder) downloadViewHolder).bind(position);
                return;
        }
    }

    @Override
    public final DownloadViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
                int gameBindingId = GameBinding.BINDING_ID;
                GameBinding consoleItemBinding = (GameBinding) BindingInflater.inflate(2131623981, from, null);
                Preconditions.checkNotNullExpressionValue(consoleItemBinding, "inflate(...)");
                return new ConsoleViewHolder(this, consoleItemBinding);
            case 1:
                Preconditions.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from3 = LayoutInflater.from(recyclerView.getContext());
                int twoTextBindingId = TwoTextBindingBase.BINDING_ID;
                TwoTextBindingBase itemTwoTextBinding = (TwoTextBindingBase) BindingInflater.inflate(2131624162, from3, null);
                Preconditions.checkNotNullExpressionValue(itemTwoTextBinding, "inflate(...)");
                return new ConsoleViewHolder(this, itemTwoTextBinding);
            case 2:
                Preconditions.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from4 = LayoutInflater.from(recyclerView.getContext());
                int itemBindingId = ItemBinding.BINDING_ID;
                ItemBinding itemItemBinding = (ItemBinding) BindingInflater.inflate(2131624006, from4, null);
                Preconditions.checkNotNullExpressionValue(itemItemBinding, "inflate(...)");
                return new ConsoleViewHolder(this, itemItemBinding);
            default:
                Preconditions.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from5 = LayoutInflater.from(recyclerView.getContext());
                int gameCardBindingId = BaseGameCardBinding.BINDING_ID;
                BaseGameCardBinding gameCardBaseBinding = (BaseGameCardBinding) BindingInflater.inflate(2131624145, from5, null);
                Preconditions.checkNotNullExpressionValue(gameCardBaseBinding, "inflate(...)");
                return new ConsoleViewHolder(this, gameCardBaseBinding);
        }
    }
}
