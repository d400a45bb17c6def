/*
 * Binds the favourites carousel layout to a FavouritesViewModel; here the placeholder view is
 * treated as an ImageView when its listener is attached. The constructor fills eight slots from
 * the layout and requests a full rebind. executeBindings then puts one listener on the placeholder
 * and one on the action button. Clicks land in onClick, which looks up the fragment through the
 * current view model at click time. Every read and write of dirtyFlags happens under this object's
 * lock.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import app.ui2.BaseBindingFragment;
import app.ui2.FragmentHolder;
import app.ui2.HostActivity;
import callback.ClickHandler;
import callback.ClickListener;
import app.favourites.ui.FavouritesActionRunnable;
import app.favourites.ui.FavouritesViewModel;
import androidx.databinding.ViewDataBinding;
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity;
import one.store.games.ui.home.favourites.FragmentFavourites;

public final class CarouselWithSearchBinding extends CarouselBinding implements ClickHandler {

    /**
     * View ids fill slots 3 to 7 of the mapped array. Slots 0 to 2 come from the layout's binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    /**
     * Bit 1 is set when the view model is replaced and bit 2 is set for a full rebind; zero means
     * no work is pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();

        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_bar, 3);
        sparseIntArray.put(R.id.header_title, 4);
        sparseIntArray.put(R.id.search_input, 5);
        sparseIntArray.put(R.id.games_carousel, 6);
        sparseIntArray.put(R.id.no_games_layout, 7);
    }

    public CarouselWithSearchBinding(View view) {
        // The eight slots are the three tagged views plus the five ids mapped above.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    // Bindings are mapped once and handed over here, so the super call can use them
    private CarouselWithSearchBinding(View view, Object[] bindings) {
        // Slot 2 is the action button, 6 the carousel, 7 the empty-state container, 1 the
        // placeholder and 5 the search field. Slots 3 and 4 are mapped but not kept.
        super(view, (AppCompatButton) bindings[2], (CarouselRecyclerview) bindings[6], (LinearLayoutCompat) bindings[7], (View) bindings[1], (AppCompatEditText) bindings[5]);
        this.dirtyFlags = -1L;
        // These tags existed only for mapBindings and are cleared now that the slots are filled.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.placeholderView.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(view);
        // Id 1 belongs to the placeholder's listener and id 2 to the action button's; onClick
        // switches on these ids.
        this.firstClickListener = new ClickListener(this,1);
        this.secondClickListener = new ClickListener(this,2);
        // Leaves a full rebind pending, so the first executeBindings wires both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment: bit 2 already covers everything this binding sets, so the view
            // model bit need not survive.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            // Variable ids other than BR.viewModel return false and leave the view model as it
            // was.
            return false;
        }
        this.viewModel = (FavouritesViewModel) variable;
        synchronized (this) {
            // executeBindings never checks bit 1. A new view model therefore triggers no
            // rebinding, and clicks pick it up when they read the field.
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    public final void setViewModel(FavouritesViewModel variable) {
        setVariable(BR.viewModel, variable);
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports that nothing changed.
        return false;
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            // The flags are taken and cleared in one locked step, so bits set while binding runs
            // stay for the next pass.
            this.dirtyFlags = 0L;
        }
        // Example: right after construction the flags are 2, and both listeners are attached. A
        // flag value of 1 from setViewModel alone skips this block.
        if ((pendingFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.secondClickListener);
            ((ImageView) this.placeholderView).setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public final void onClick(View _view, int _id) {
        // Id 1 is the placeholder click and id 2 the action-button click. Unknown ids are ignored.
        switch (_id) {
            case 1: {
                FragmentHolder viewModel = this.viewModel;
                if (viewModel != null) {
                    // The cast requires a FragmentFavourites navigator. Without a view model or a
                    // navigator, the click has no effect.
                    FragmentFavourites favourites = (FragmentFavourites) viewModel.getNavigator();
                    if (favourites != null) {
                        // The action is posted to the fragment's view rather than run inline.
                        // requireView throws when the fragment has no view.
                        favourites.requireView().post(new FavouritesActionRunnable(favourites, 0));
                    }
                }
                return;
            }
            case 2: {
                FragmentHolder viewModel = this.viewModel;
                if (viewModel != null) {
                    // The navigator is cast again, and its baseActivity must be a GamesActivity or
                    // the cast below throws.
                    BaseBindingFragment fragment = (FragmentFavourites) viewModel.getNavigator();
                    if (fragment != null) {
                        // Close the hosting games screen
                        HostActivity hostActivity = fragment.baseActivity;
                        ((GamesActivity) hostActivity).finish();
                    }
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
