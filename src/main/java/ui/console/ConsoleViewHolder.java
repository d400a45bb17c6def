package ui.console;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.BaseGameCardBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.CardBindingBase;
import app.ui.binding.GameBinding;
import app.ui.binding.GameBindingImpl;
import app.ui.binding.ItemBinding;
import app.ui.binding.TwoTextBindingBase;

import binder.BindingMapper;

import cache.DiskCacheStrategy;

import cards.ItemCornerTransform;
import cards.ItemLongClickListener;

import checks.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.j1_2;

import details.GuidanceDetails;

import downloads.ConsoleCategory;
import downloads.DownloadItem;

import items.Item;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import listeners.ClickHandler;

import one.store.games.data.remote.api.dto.Console;
import one.store.games.ui.home.favourites.FragmentFavourites;
import one.store.games.ui.home.myGames.MyGamesFragment;

import options.RequestFlags;

import recycler.DownloadViewHolder;
import recycler.RecyclerAdapter;

import rendering.TextRenderer;

import requests.BaseRequestOptions;
import requests.RequestOptions;

import sources.BindingSource;

import systems.CoreState;
import systems.SystemIcon;
import systems.SystemIconMapper;
import systems.SystemId;

import tvhome.TvHomeAdapter;
import tvhome.TvHomeFocusListener;

public final class ConsoleViewHolder extends DownloadViewHolder {
    public RecyclerAdapter adapter;
    public BindingMapper binding;
    public final View itemView;
    public int kind;

    public ConsoleViewHolder(TvHomeAdapter itemTvHomeCardBinding, CardBindingBase cardBindingBase) {
        this(cardBindingBase.root);
        View view = cardBindingBase.root;
        Preconditions.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 4;
        this.adapter = itemTvHomeCardBinding;
        this.binding = cardBindingBase;
    }

    private final void bindConsole(int position) {
        Object item = ((ConsoleAdapter) this.adapter).items.get(position);
        ConsoleAdapter consoleAdapter = (ConsoleAdapter) this.adapter;
        Console console = (Console) item;
        ConsoleClickListener listener = (ConsoleClickListener) consoleAdapter.listener;
        if (listener != null) {
            GuidanceDetails viewModel = new GuidanceDetails(console, listener);
            GameBindingImpl binding = (GameBindingImpl) ((GameBinding) this.binding);
            binding.viewModel = viewModel;
            synchronized (binding) {
                binding.dirtyFlags |= 2L;
            }
            binding.notifyPropertyChanged();
            binding.requestRebind();
            ((GameBinding) this.binding).executePendingBindings();
            ((GameBinding) this.binding).cardView.setBackgroundResource(2131231575);
            RequestManager request = Glide.with(((GameBinding) this.binding).root.getContext());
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
                if (Preconditions.areEqual(systemId.tag, console.getTag())) {
                    break;
                }
                index++;
            }
            if (systemId != null) {
                SystemIconMapper.Companion.getClass();
                int iconResId = SystemIcon.fromSystem(systemId).iconResId;
                drawable = j1_2.j(((GameBinding) this.binding).root.getContext(), iconResId);
            }
            request.getClass();
            RequestBuilder builder = new RequestBuilder(request.glide, request, Drawable.class, request.context).load(drawable);
            BaseRequestOptions options = builder.apply((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.c));
            options.getClass();
            ((RequestBuilder) options.set(RequestFlags.ENABLED, Boolean.TRUE)).into(((GameBinding) this.binding).imageView);
        }
    }

    public final void bind(int position) {
        switch (this.kind) {
            case 0:
                bindConsole(position);
                return;
            case 1: {
                ConsoleAdapter adapter = (ConsoleAdapter) this.adapter;
                DownloadItem item = (DownloadItem) adapter.items.get(position);
                TwoTextBindingBase twoTextBinding = (TwoTextBindingBase) this.binding;
                TextView textView = twoTextBinding.mTitleView;
                for (ConsoleCategory category : (List<ConsoleCategory>) adapter.listener) {
                    if (Preconditions.areEqual(category.id, item.categoryId)) {
                        textView.setText(category.title);
                        twoTextBinding.mSubtitleView.setText(item.title);
                        return;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 2: {
                ConsoleAdapter adapter = (ConsoleAdapter) this.adapter;
                Item item2 = (Item) adapter.items.get(position);
                FragmentFavourites favouritesFragment = (FragmentFavourites) adapter.listener;
                if (favouritesFragment != null) {
                    GuidanceDetails viewModel = new GuidanceDetails(item2, favouritesFragment);
                    ItemBinding binding = (ItemBinding) this.binding;
                    binding.setViewModel(viewModel);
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
                        if (Preconditions.areEqual(((CoreState) next).systemId.tag, item2.tag)) {
                            break;
                        }
                    }
                    CoreState state = (CoreState) next;
                    View view = binding.root;
                    binding.titleText.setText((state != null) ? view.getContext().getString(state.titleRes) : null);
                    if (item2.showBadge) {
                        binding.chevronView.setVisibility(View.VISIBLE);
                    } else {
                        binding.chevronView.setVisibility(View.INVISIBLE);
                    }
                    binding.container.setOnLongClickListener(new ItemLongClickListener(viewModel, item2, this, position, 0));
                    RequestManager request = Glide.with(view.getContext());
                    request.getClass();
                    Context context = request.context;
                    Glide glide = request.glide;
                    ((RequestBuilder) new RequestBuilder(glide, request, Drawable.class, context).load(item2.imageUrl).z(new ItemCornerTransform(0)).diskCacheStrategy(DiskCacheStrategy.b)).into(binding.iconView);
                    return;
                }
                return;
            }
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
                        if (Preconditions.areEqual(((CoreState) next).systemId.tag, item3.tag)) {
                            break;
                        }
                    }
                    CoreState state = (CoreState) next;
                    View view = binding.root;
                    binding.titleView.setText((state != null) ? view.getContext().getString(state.titleRes) : null);
                    if (item3.showBadge) {
                        binding.badgeView.setVisibility(View.VISIBLE);
                    } else {
                        binding.badgeView.setVisibility(View.INVISIBLE);
                    }
                    binding.container.setOnLongClickListener(new ItemLongClickListener(viewModel, item3, this, position, 1));
                    RequestManager request = Glide.with(view.getContext());
                    request.getClass();
                    Context context = request.context;
                    Glide glide = request.glide;
                    ((RequestBuilder) new RequestBuilder(glide, request, Drawable.class, context).load(item3.imageUrl).z(new ItemCornerTransform(1)).diskCacheStrategy(DiskCacheStrategy.b)).into(binding.iconView);
                    return;
                }
                return;
            }
            default: {
                Object item = ((TvHomeAdapter) this.adapter).items.get(position);
                TvHomeAdapter adapter2 = (TvHomeAdapter) this.adapter;
                Console category = (Console) item;
                ConsoleClickListener listener = adapter2.listener;
                if (listener != null) {
                    TextRenderer renderer = new TextRenderer(category, listener);
                    CardBinding binding2 = (CardBinding) ((CardBindingBase) this.binding);
                    binding2.renderer = renderer;
                    synchronized (binding2) {
                        binding2.dirtyFlags |= 2L;
                    }
                    binding2.notifyPropertyChanged();
                    binding2.requestRebind();
                    ((CardBindingBase) this.binding).executePendingBindings();
                    ((CardBindingBase) this.binding).mCardView.setBackgroundResource(2131231575);
                    AppCompatImageView appCompatImageView = ((CardBindingBase) this.binding).mImageView;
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
                        if (Preconditions.areEqual(systemId.tag, category.getTag())) {
                            break;
                        }
                        index++;
                    }
                    if (systemId != null) {
                        SystemIconMapper.Companion.getClass();
                        int iconResId = SystemIcon.fromSystem(systemId).iconResId;
                        drawable = j1_2.j(((CardBindingBase) this.binding).root.getContext(), iconResId);
                    }
                    appCompatImageView.setImageDrawable(drawable);
                    ((CardBindingBase) this.binding).root.setBackgroundResource(2131231861);
                    ((CardBindingBase) this.binding).root.setOnFocusChangeListener(new TvHomeFocusListener(adapter2, position));
                    ((CardBindingBase) this.binding).root.setOnClickListener(new ClickHandler(renderer, 2));
                    return;
                }
                return;
            }
        }
    }

    public ConsoleViewHolder(ConsoleAdapter itemConsoleBinding, BaseGameCardBinding baseGameCardBinding) {
        this(baseGameCardBinding.root);
        View view = baseGameCardBinding.root;
        Preconditions.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 3;
        this.adapter = itemConsoleBinding;
        this.binding = baseGameCardBinding;
    }

    public ConsoleViewHolder(ConsoleAdapter itemTwoTextBinding, TwoTextBindingBase twoTextBinding) {
        this(twoTextBinding.root);
        View view = twoTextBinding.root;
        Preconditions.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 1;
        this.adapter = itemTwoTextBinding;
        this.binding = twoTextBinding;
    }

    public ConsoleViewHolder(ConsoleAdapter itemGameBinding, GameBinding gameBinding) {
        this(gameBinding.root);
        View view = gameBinding.root;
        Preconditions.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 0;
        this.adapter = itemGameBinding;
        this.binding = gameBinding;
    }

    public ConsoleViewHolder(ConsoleAdapter itemItemBinding, ItemBinding itemBinding) {
        this(itemBinding.root);
        View view = itemBinding.root;
        Preconditions.checkNotNullExpressionValue(view, "getRoot(...)");
        this.kind = 2;
        this.adapter = itemItemBinding;
        this.binding = itemBinding;
    }

    public ConsoleViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
