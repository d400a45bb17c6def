/*
 * Concrete binding that connects two click targets of a games screen to a MyGamesViewModel. The
 * constructor maps the view tree into eight slots, hands five to CarouselFormBinding, builds
 * listeners with ids 1 and 2, then invalidates so the first executeBindings attaches them. onClick
 * sends id 1 to scrollToTop and id 2 to finishing the fragment's GamesActivity, reading presenter
 * only when a click arrives.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import app.ui2.BaseBindingFragment;
import app.ui2.FragmentHolder;
import app.ui2.HostActivity;
import callback.ClickHandler;
import callback.ClickListener;
import home.games.coroutines.MyGamesViewModel;
import androidx.databinding.ViewDataBinding;
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity;
import one.store.games.ui.home.myGames.MyGamesFragment;

public final class GamesFormAltBinding extends CarouselFormBinding implements ClickHandler {

    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray viewIdMap;
    /**
     * Built with id 2, so taps on actionButton take the finish branch of onClick.
     */
    public final ClickListener buttonClickListener;
    /**
     * Built with id 1, so taps on overlayView call scrollToTop on the view model.
     */
    public final ClickListener containerClickListener;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; outside the constructor every
     * access happens inside synchronized(this).
     */
    public long dirtyFlags;

    public GamesFormAltBinding(View view) {
        // Eight slots with no includes: the root and two tagged views take slots 0 to 2, and
        // viewIdMap places the rest at 3 to 7.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap));
    }

    private GamesFormAltBinding(View view, Object[] bindings) {
        super(view, (AppCompatButton) bindings[2], (CarouselRecyclerview) bindings[6], (LinearLayoutCompat) bindings[7], (View) bindings[1], (AppCompatEditText) bindings[5]);
        AppCompatTextView textView = (AppCompatTextView) bindings[4];
        LinearLayoutCompat layout = (LinearLayoutCompat) bindings[3];
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.overlayView.setTag(null);
        setRootTag(view);
        this.containerClickListener = new ClickListener(this, 1);
        this.buttonClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.top_bar, 3);
        viewIdMap.put(R.id.header_title, 4);
        viewIdMap.put(R.id.search_input, 5);
        viewIdMap.put(R.id.games_carousel, 6);
        viewIdMap.put(R.id.no_games_layout, 7);
    }

    @Override
    public final void onClick(View v, int i) {
        // Ids other than 1 and 2 do nothing; both branches re-read presenter, so a null view model
        // turns any click into a no-op.
        if (i != 1) {
            if (i == 2) {
                FragmentHolder fragmentHolder = this.presenter;
                if (fragmentHolder != null) {
                    BaseBindingFragment myGamesFragment = (MyGamesFragment) fragmentHolder.getFragment();
                    if (myGamesFragment != null) {
                        HostActivity fragmentActivity = myGamesFragment.baseActivity;
                        ((GamesActivity) fragmentActivity).finish();
                    }
                }
            }
        } else {
            MyGamesViewModel myGamesViewModel = this.presenter;
            if (myGamesViewModel != null) {
                myGamesViewModel.scrollToTop(v);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches listeners: flags 3 or 2 attach them, flags 1 do nothing, because
        // onClick looks up presenter when clicked rather than capturing it here.
        if ((dirtyFlags2 & 2) != 0) {
            this.actionButton.setOnClickListener(this.buttonClickListener);
            ((LinearLayoutCompat) this.overlayView).setOnClickListener(this.containerClickListener);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; executeBindings never acts
            // on bit 1.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id other than viewModel returns false, telling the caller it was not
        // consumed.
        if (BR.viewModel != variableId) {
            return false;
        }
        this.presenter = (MyGamesViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    public final void setViewModel(MyGamesViewModel variable) {
        setVariable(BR.viewModel, variable);
    }
}
