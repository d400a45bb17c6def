/*
 * Binds one row in any of five layouts; which layout is decided by the constructor that built the
 * holder. Each constructor first passes the binding's root view to the View constructor, then
 * records kind, the owning adapter and the binding. bind switches on kind, fetches the row from
 * the adapter's items, casts the adapter's listener to the type that kind expects and fills the
 * binding. Kinds 0 and 4 look up a system icon by console tag. Kinds 2 and 3 look up a CoreState
 * title and load the row's server image with Glide.
 */
package ui.console;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.BaseGameCardBinding;
import app.ui.binding.CardBindingBase;
import app.ui.binding.GameBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.TwoTextBindingBase;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import card.TextRenderer;

import cards.ItemCornerTransform;
import cards.ItemLongClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import guidance.GuidanceDetails;

import catalog.ConsoleCategory;
import catalog.DownloadItem;

import games.Item;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;


import one.store.games.R;
import one.store.games.data.remote.api.dto.Console;
import one.store.games.ui.home.favourites.FragmentFavourites;
import one.store.games.ui.home.myGames.MyGamesFragment;

import mygames.BindingSource;

import systems.CoreState;
import systems.SystemIcon;
import systems.SystemId;

import tvhome.TvHomeAdapter;
import tvhome.TvHomeFocusListener;

public final class ConsoleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds a ConsoleAdapter for kinds 0 to 3 and a TvHomeAdapter for kind 4; bind casts it by
     * kind, so the two must agree.
     */
    public RecyclerView.Adapter adapter;
    /**
     * Its concrete binding class also follows kind and is cast again on every bind.
     */
    public ViewDataBinding binding;
    /**
     * Holds the same root view handed to the superclass.
     */
    public final View itemView;
    /**
     * 0 is GameBinding, 1 TwoTextBindingBase, 2 ItemBinding, 3 BaseGameCardBinding and 4
     * CardBindingBase; it is set once by whichever constructor is used.
     */
    public int kind;

    public ConsoleViewHolder(TvHomeAdapter itemTvHomeCardBinding, CardBindingBase cardBindingBase) {
        this(cardBindingBase.getRoot());
        View view = cardBindingBase.getRoot();
        // Fails fast if the binding has no root view.
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 4;
        this.adapter = itemTvHomeCardBinding;
        this.binding = cardBindingBase;
    }

    /**
     * Kind 0: with no ConsoleClickListener set on the adapter nothing is bound, so a reused row
     * keeps the content of its previous position.
     */
    private final void bindConsole(int position) {
        Object item = ((ConsoleAdapter) this.adapter).items.get(position);
        ConsoleAdapter consoleAdapter = (ConsoleAdapter) this.adapter;
        Console console = (Console) item;
        ConsoleClickListener listener = (ConsoleClickListener) consoleAdapter.listener;
        if (listener != null) {
            GuidanceDetails viewModel = new GuidanceDetails(console, listener);
            ((GameBinding) this.binding).setViewModel(viewModel);
            ((GameBinding) this.binding).executePendingBindings();
            ((GameBinding) this.binding).cardView.setBackgroundResource(R.drawable.console_card_background);
            RequestManager request = Glide.with(this.binding.getRoot().getContext());
            // Linear search over all SystemId values for the first whose tag equals the console's
            // tag. With no match systemId stays null, so a tag known to no SystemId gives no icon.
            SystemId[] systemIdArr = SystemId.values();
            int length = systemIdArr.length;
            int index = 0;
            Drawable drawable;
            SystemId systemId;
            while (true) {
                drawable = null;
                if (index >= length) {
                    systemId = null;
                    break;
                }
                systemId = systemIdArr[index];
                if (Intrinsics.areEqual(systemId.tag, console.getTag())) {
                    break;
                }
                index++;
            }
            if (systemId != null) {
                // The icon resource comes from the SystemIcon mapped to the matched system.
                int iconResId = SystemIcon.fromSystem(systemId).iconResId;
                drawable = AppCompatResources.getDrawable(this.binding.getRoot().getContext(), iconResId);
            }
            request.getClass();
            // A null drawable is still passed on when no system matched; dontAnimate shows the
            // icon without a transition.
            request.load(drawable).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).dontAnimate().into(((GameBinding) this.binding).imageView);
        }
    }

    /**
     * Dispatches on kind; every branch reads items by position, so position must lie within the
     * current list.
     */
    public final void bind(int position) {
        switch (this.kind) {
            case 0:
                bindConsole(position);
                return;
            // Kind 1: the adapter's listener holds the console categories, and the title is the
            // name of the first category whose tag equals the download's console tag.
            case 1: {
                ConsoleAdapter adapter = (ConsoleAdapter) this.adapter;
                DownloadItem item = (DownloadItem) adapter.items.get(position);
                TwoTextBindingBase twoTextBinding = (TwoTextBindingBase) this.binding;
                TextView textView = twoTextBinding.mTitleView;
                for (ConsoleCategory category : (List<ConsoleCategory>) adapter.listener) {
                    if (Intrinsics.areEqual(category.tag, item.consoleTag)) {
                        textView.setText(category.name);
                        twoTextBinding.mSubtitleView.setText(item.gameName);
                        return;
                    }
                }
                // Reached only when no category matches, so every pending download's console tag
                // must appear in the category list.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 2: {
                ConsoleAdapter adapter = (ConsoleAdapter) this.adapter;
                Item item2 = (Item) adapter.items.get(position);
                FragmentFavourites favouritesFragment = (FragmentFavourites) adapter.listener;
                // Without a favourites fragment the row is left unbound.
                if (favouritesFragment != null) {
                    GuidanceDetails viewModel = new GuidanceDetails(item2, favouritesFragment);
                    ItemBinding binding = (ItemBinding) this.binding;
                    binding.setViewModel(viewModel);
                    binding.executePendingBindings();
                    CoreState.Companion.getClass();
                    // Takes the first CoreState whose system tag equals the item's systemId; with
                    // none, the title text is set to null.
                    Iterator it = CoreState.states.iterator();
                    Object next;
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        if (Intrinsics.areEqual(((CoreState) next).systemId.tag, item2.systemId)) {
                            break;
                        }
                    }
                    CoreState state = (CoreState) next;
                    View view = binding.getRoot();
                    binding.titleText.setText((state != null) ? view.getContext().getString(state.titleRes) : null);
                    // INVISIBLE rather than GONE keeps the chevron's space, so the row layout does
                    // not shift between favourites and other rows.
                    if (item2.isFavorite) {
                        binding.chevronView.setVisibility(View.VISIBLE);
                    } else {
                        binding.chevronView.setVisibility(View.INVISIBLE);
                    }
                    // The listener captures the position at bind time, together with the view
                    // model and this holder.
                    binding.rootLayout.setOnLongClickListener(new ItemLongClickListener(viewModel, item2, this, position, 0));
                    RequestManager request = Glide.with(view.getContext());
                    request.getClass();
                    // Corners are reshaped by ItemCornerTransform and the image is kept out of
                    // Glide's disk cache.
                    request.load(item2.serverImageUrl).transform(new ItemCornerTransform(0)).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.iconView);
                    return;
                }
                return;
            }
            // Kind 3 mirrors kind 2 with the my-games binding. It shows a badge in place of the
            // chevron and uses a BindingSource that also carries the position. It passes 1 instead
            // of 0 to the long-click listener and the corner transform.
            case 3: {
                ConsoleAdapter adapter = (ConsoleAdapter) this.adapter;
                Item item3 = (Item) adapter.items.get(position);
                MyGamesFragment myGamesFragment = (MyGamesFragment) adapter.listener;
                if (myGamesFragment != null) {
                    BindingSource viewModel = new BindingSource(position, item3, myGamesFragment);
                    BaseGameCardBinding binding = (BaseGameCardBinding) this.binding;
                    binding.setItem(viewModel);
                    binding.executePendingBindings();
                    CoreState.Companion.getClass();
                    Iterator it = CoreState.states.iterator();
                    Object next;
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        if (Intrinsics.areEqual(((CoreState) next).systemId.tag, item3.systemId)) {
                            break;
                        }
                    }
                    CoreState state = (CoreState) next;
                    View view = binding.getRoot();
                    binding.titleView.setText((state != null) ? view.getContext().getString(state.titleRes) : null);
                    if (item3.isFavorite) {
                        binding.badgeView.setVisibility(View.VISIBLE);
                    } else {
                        binding.badgeView.setVisibility(View.INVISIBLE);
                    }
                    binding.rootLayout.setOnLongClickListener(new ItemLongClickListener(viewModel, item3, this, position, 1));
                    RequestManager request = Glide.with(view.getContext());
                    request.getClass();
                    request.load(item3.serverImageUrl).transform(new ItemCornerTransform(1)).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.iconView);
                    return;
                }
                return;
            }
            default: {
                // Kind 4 reads from the TvHomeAdapter; without that adapter's ConsoleClickListener
                // nothing is bound.
                Object item = ((TvHomeAdapter) this.adapter).items.get(position);
                TvHomeAdapter adapter2 = (TvHomeAdapter) this.adapter;
                Console category = (Console) item;
                ConsoleClickListener listener = adapter2.listener;
                if (listener != null) {
                    TextRenderer renderer = new TextRenderer(category, listener);
                    ((CardBindingBase) this.binding).setTextRenderer(renderer);
                    ((CardBindingBase) this.binding).executePendingBindings();
                    ((CardBindingBase) this.binding).mCardView.setBackgroundResource(R.drawable.console_card_background);
                    AppCompatImageView appCompatImageView = ((CardBindingBase) this.binding).mImageView;
                    // The same tag search as bindConsole, but the icon is set on the image view
                    // directly rather than through Glide.
                    SystemId[] systemIdArr = SystemId.values();
                    int length = systemIdArr.length;
                    int index = 0;
                    Drawable drawable;
                    SystemId systemId;
                    while (true) {
                        drawable = null;
                        if (index >= length) {
                            systemId = null;
                            break;
                        }
                        systemId = systemIdArr[index];
                        if (Intrinsics.areEqual(systemId.tag, category.getTag())) {
                            break;
                        }
                        index++;
                    }
                    if (systemId != null) {
                        int iconResId = SystemIcon.fromSystem(systemId).iconResId;
                        drawable = AppCompatResources.getDrawable(this.binding.getRoot().getContext(), iconResId);
                    }
                    appCompatImageView.setImageDrawable(drawable);
                    // The root gets the focus background and a focus listener that carries the
                    // adapter and position.
                    this.binding.getRoot().setBackgroundResource(R.drawable.focused_console_background);
                    this.binding.getRoot().setOnFocusChangeListener(new TvHomeFocusListener(adapter2, position));
                    // Clicks go to the same renderer that the binding holds.
                    this.binding.getRoot().setOnClickListener(renderer::onClick);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Kind 3 holder over a BaseGameCardBinding.
     */
    public ConsoleViewHolder(ConsoleAdapter itemConsoleBinding, BaseGameCardBinding baseGameCardBinding) {
        this(baseGameCardBinding.getRoot());
        View view = baseGameCardBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 3;
        this.adapter = itemConsoleBinding;
        this.binding = baseGameCardBinding;
    }

    /**
     * Kind 1 holder over a TwoTextBindingBase.
     */
    public ConsoleViewHolder(ConsoleAdapter itemTwoTextBinding, TwoTextBindingBase twoTextBinding) {
        this(twoTextBinding.getRoot());
        View view = twoTextBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 1;
        this.adapter = itemTwoTextBinding;
        this.binding = twoTextBinding;
    }

    /**
     * Kind 0 holder over a GameBinding.
     */
    public ConsoleViewHolder(ConsoleAdapter itemGameBinding, GameBinding gameBinding) {
        this(gameBinding.getRoot());
        View view = gameBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 0;
        this.adapter = itemGameBinding;
        this.binding = gameBinding;
    }

    /**
     * Kind 2 holder over an ItemBinding.
     */
    public ConsoleViewHolder(ConsoleAdapter itemItemBinding, ItemBinding itemBinding) {
        this(itemBinding.getRoot());
        View view = itemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 2;
        this.adapter = itemItemBinding;
        this.binding = itemBinding;
    }

    /**
     * Every other constructor starts here, since the root view must reach the superclass before
     * any field is set.
     */
    public ConsoleViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
