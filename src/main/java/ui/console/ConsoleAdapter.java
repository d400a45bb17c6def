/*
 * Backs four kinds of RecyclerView list with one class, and the kind is fixed at construction.
 * onCreateViewHolder inflates the layout for that kind and wraps it in a ConsoleViewHolder, whose
 * constructor records the matching holder kind. onBindViewHolder hands each position to that
 * holder's bind, which reads the row from items and its callback from listener. setItems replaces
 * the rows and redraws the whole list.
 */
package ui.console;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseGameCardBinding;
import app.ui.binding.GameBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.TwoTextBindingBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import one.store.games.R;

public final class ConsoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 selects the console_item layout, 1 pending_download_item and 2 favourite_game_item; any
     * other value selects my_game_item, which is bound as holder kind 3.
     */
    public final int kind;
    /**
     * Its type follows kind and is cast by the holder: ConsoleClickListener, a List of
     * ConsoleCategory, FragmentFavourites or MyGamesFragment. Kind 1 iterates it, so it must be
     * set before rows bind; for the other kinds a null leaves rows unbound.
     */
    public Object listener;

    /**
     * Held by reference, not copied; the elements are Console, DownloadItem or Item according to
     * kind.
     */
    public List items;

    public ConsoleAdapter(int kind) {
        super();
        this.kind = kind;
        // no rows until the screen sets them
        this.items = java.util.Collections.emptyList();
    }

    /** Shows the given rows. */
    public final void setItems(List items) {
        this.items = items;
        // Rebinds every visible row, since no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Every kind counts rows the same way, as the size of items.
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
        // The position doubles as the id, so a row's id changes whenever rows before it are added
        // or removed.
        switch (this.kind) {
            default:
                return (long) position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Kinds 1 and 2 use the position itself as view type, so each row has a type of its own
        // and holders are pooled per position; onCreateViewHolder ignores the type either way.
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
    public final void onBindViewHolder(RecyclerView.ViewHolder downloadViewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ConsoleViewHolder.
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Each branch inflates without attaching, since RecyclerView attaches the view itself. The
        // holder constructor chosen by binding type sets the holder kind.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
                GameBinding consoleItemBinding = (GameBinding) DataBindingUtil.inflate(from, R.layout.console_item, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(consoleItemBinding, "inflate(...)");
                return new ConsoleViewHolder(this, consoleItemBinding);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from3 = LayoutInflater.from(recyclerView.getContext());
                TwoTextBindingBase itemTwoTextBinding = (TwoTextBindingBase) DataBindingUtil.inflate(from3, R.layout.pending_download_item, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(itemTwoTextBinding, "inflate(...)");
                return new ConsoleViewHolder(this, itemTwoTextBinding);
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from4 = LayoutInflater.from(recyclerView.getContext());
                ItemBinding itemItemBinding = (ItemBinding) DataBindingUtil.inflate(from4, R.layout.favourite_game_item, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(itemItemBinding, "inflate(...)");
                return new ConsoleViewHolder(this, itemItemBinding);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater from5 = LayoutInflater.from(recyclerView.getContext());
                BaseGameCardBinding gameCardBaseBinding = (BaseGameCardBinding) DataBindingUtil.inflate(from5, R.layout.my_game_item, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(gameCardBaseBinding, "inflate(...)");
                return new ConsoleViewHolder(this, gameCardBaseBinding);
        }
    }
}
