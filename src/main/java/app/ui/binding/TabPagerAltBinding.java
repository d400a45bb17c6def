/*
 * Binding for a tabbed pager screen that routes taps on its title and subtitle texts to an
 * ActionPresenter. Seven slots are mapped from the view tree and four of them go to
 * TabbedPagerBindingBase; listeners with ids 2 and 1 are built, and invalidateAll makes the first
 * executeBindings attach them to titleText and subtitleText. setPresenter stores the presenter,
 * flags bit 1 and requests a rebind.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import guide.ActionPresenter;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerAltBinding extends TabbedPagerBindingBase implements ClickHandler {

    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray viewIdMap;
    /**
     * Id 2, so a title tap reaches onTitleClick.
     */
    public final ClickListener buttonClickListener;
    /**
     * Bit 1 is set by setVariable, bit 2 by invalidateAll; read and cleared under
     * synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Id 1, so a subtitle tap reaches onSubtitleClick.
     */
    public final ClickListener recyclerClickListener;

    public TabPagerAltBinding(View view) {
        // Slots 0 to 2 are the root and the two tagged texts; viewIdMap puts the header, pager,
        // footer and tabs at 3 to 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private TabPagerAltBinding(View view, Object[] bindings) {
        // Argument order is title from slot 2, subtitle from 1, tabs from 6, pager from 4.
        super(view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (TabLayout) bindings[6], (ViewPager) bindings[4]);
        RelativeLayout layout = (RelativeLayout) bindings[5];
        LinearLayoutCompat compat = (LinearLayoutCompat) bindings[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        this.buttonClickListener = new ClickListener(this, 2);
        this.recyclerClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.header_layout, 3);
        viewIdMap.put(R.id.view_pager, 4);
        viewIdMap.put(R.id.guide_footer, 5);
        viewIdMap.put(R.id.tab_layout, 6);
    }

    @Override
    public final void onClick(View v, int i) {
        // Presenter is read per click; with none set, or an id other than 1 or 2, the tap does
        // nothing.
        if (i != 1) {
            if (i == 2) {
                ActionPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onTitleClick(v);
                }
            }
        } else {
            ActionPresenter presenter2 = this.presenter;
            if (presenter2 != null) {
                presenter2.onSubtitleClick(v);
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
        // Listeners are attached only after an invalidation (bit 2); a presenter change alone,
        // flags 1, skips this since onClick looks the presenter up itself.
        if ((dirtyFlags2 & 2) != 0) {
            this.titleText.setOnClickListener(this.buttonClickListener);
            this.subtitleText.setOnClickListener(this.recyclerClickListener);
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
        if (BR.presenter != variableId) {
            return false;
        }
        this.presenter = (ActionPresenter) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    public final void setPresenter(ActionPresenter variable) {
        setVariable(BR.presenter, variable);
    }
}
