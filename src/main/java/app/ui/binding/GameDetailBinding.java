/*
 * Binds a plan detail layout built on ExpandableFormBinding to a ListItemModel and routes taps on
 * seven views back to that model. The constructor maps 22 binding slots, clears the binding tags
 * and calls invalidateAll, which sets dirty bit 2. The next executeBindings then attaches one
 * ClickListener per view, each carrying a distinct id from 1 to 7. setVariable only stores the
 * model and sets bit 1, so no view content is bound. The model is read when a click arrives, and
 * onClick switches on the listener id to choose the model method; a null model turns every click
 * into a no-op.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.FragmentHolder;
import app.plans.billing.ListItemModel;
import app.plans.billing.PlanClickListener;

public final class GameDetailBinding extends ExpandableFormBinding implements callback.ClickHandler {
    public static final SparseIntArray sViewIdIndexes;
    public final callback.ClickListener installClickListener;
    public final callback.ClickListener shareClickListener;
    public final callback.ClickListener wishClickListener;
    public final callback.ClickListener reviewClickListener;
    public final callback.ClickListener updateClickListener;
    public final callback.ClickListener deleteClickListener;
    public final callback.ClickListener openClickListener;
    public long mDirtyFlags = -1;

    public GameDetailBinding(View view) {
        // There are 22 slots: indexes 8 to 21 come from sViewIdIndexes, and 0 to 7 are views that
        // the layout marks with binding tags.
        this(view, mapBindings(null, view, 22, null, sViewIdIndexes));
    }

    private GameDetailBinding(View view, Object[] bindings) {
        super(view,
                ((AppCompatButton) bindings[6]),
                (LinearLayoutCompat) bindings[2],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12],
                (LinearLayoutCompat) bindings[4],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[16],
                (LinearLayoutCompat) bindings[3],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[7],
                (LinearLayoutCompat) bindings[1],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10]);
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The card at slot 5 is kept in this class's own view field and receives its clicks
        // through reviewClickListener (id 5).
        this.view = (CardView) bindings[5];
        this.view.setTag(null);
        this.headerLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.footerCount.setTag(null);
        this.actionsLayout.setTag(null);
        setRootTag(view);
        // Each listener's id is the case that onClick switches on. For example, a tap on
        // footerLayout goes through installClickListener with id 3, and onClick case 3 calls
        // model.onFooterClick(view).
        this.installClickListener = new callback.ClickListener(this, 3);
        this.shareClickListener = new callback.ClickListener(this, 1);
        this.wishClickListener = new callback.ClickListener(this, 7);
        this.reviewClickListener = new callback.ClickListener(this, 5);
        this.updateClickListener = new callback.ClickListener(this, 6);
        this.deleteClickListener = new callback.ClickListener(this, 2);
        this.openClickListener = new callback.ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long changedFields;
        synchronized (this) {
            changedFields = this.mDirtyFlags;
            // Reading and zeroing the flags under the lock means a bit set by setVariable during
            // binding survives to the next pass.
            this.mDirtyFlags = 0L;
        }
        // bit 2 is set until the click listeners have been attached
        if ((changedFields & 2L) != 0L) {
            this.submitButton.setOnClickListener(this.updateClickListener);
            this.view.setOnClickListener(this.reviewClickListener);
            this.headerLayout.setOnClickListener(this.deleteClickListener);
            this.priceLayout.setOnClickListener(this.openClickListener);
            this.footerLayout.setOnClickListener(this.installClickListener);
            this.footerCount.setOnClickListener(this.wishClickListener);
            this.actionsLayout.setOnClickListener(this.shareClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 alone, so the next executeBindings reattaches every
            // listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit remains, including the initial -1 and bit 1 from
            // setVariable, even though executeBindings acts only on bit 2.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        // Any other variable id is rejected with false, which tells the data binding caller that
        // this layout does not declare that variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        // The cast throws ClassCastException if the value is not a ListItemModel. Null is accepted
        // and makes later clicks do nothing.
        this.model = (ListItemModel) model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    public final void setViewModel(ListItemModel model) {
        // Routes through setVariable so that the flag update and the rebind request happen in one
        // place.
        setVariable(BR.viewModel, model);
    }

    @Override
    public final void onClick(View view, int i) {
        ListItemModel listItemModel;
        FragmentHolder holder;
        PlanClickListener listener;
        ListItemModel listItemModel2;
        ListItemModel listItemModel3;
        ListItemModel listItemModel4;
        ListItemModel listItemModel5;
        // Ids map to model methods: 1 to onPlanClick, 2 to onExpandClick, 3 to onFooterClick, 4
        // and 5 to onBackClick, 6 to the listener's subscribeClick, and 7 to onCountClick. Unknown
        // ids fall to default.
        switch (i) {
            case 1:
                listItemModel = this.model;
                if ((listItemModel != null)) {
                    listItemModel.onPlanClick(view);
                }
                break;
            case 2:
                listItemModel2 = this.model;
                if ((listItemModel2 != null)) {
                    listItemModel2.onExpandClick(view);
                }
                break;
            case 3:
                listItemModel3 = this.model;
                if ((listItemModel3 != null)) {
                    listItemModel3.onFooterClick(view);
                }
                break;
            case 4:
                listItemModel4 = this.model;
                if ((listItemModel4 != null)) {
                    listItemModel4.onBackClick(view);
                }
                break;
            case 5:
                listItemModel5 = this.model;
                if ((listItemModel5 != null)) {
                    listItemModel5.onBackClick(view);
                }
                break;
            case 6:
                // The model is used as a FragmentHolder here. Its listener is cast to
                // PlanClickListener, which throws ClassCastException for any other listener type,
                // and a null listener skips the call.
                holder = this.model;
                if ((holder != null)) {
                    listener = (PlanClickListener) holder.getListener();
                    if ((listener != null)) {
                        listener.subscribeClick(view);
                    }
                }
                break;
            case 7:
                listItemModel = this.model;
                if ((listItemModel != null)) {
                    listItemModel.onCountClick(view);
                }
                break;
            default:
                break;
        }
    }

    static {
        SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        // Maps layout ids to binding slots 8 to 21, the slots that mapBindings fills by id rather
        // than by binding tag.
        sparseIntArray.put(R.id.plans_header, 8);
        GameDetailBinding.sViewIdIndexes.put(R.id.text_primary, 9);
        GameDetailBinding.sViewIdIndexes.put(R.id.text_secondary, 10);
        GameDetailBinding.sViewIdIndexes.put(R.id.plan_title, 11);
        GameDetailBinding.sViewIdIndexes.put(R.id.plan_subtitle, 12);
        GameDetailBinding.sViewIdIndexes.put(R.id.special_title, 13);
        GameDetailBinding.sViewIdIndexes.put(R.id.special_subtitle, 14);
        GameDetailBinding.sViewIdIndexes.put(R.id.plan_price, 15);
        GameDetailBinding.sViewIdIndexes.put(R.id.plan_savings, 16);
        GameDetailBinding.sViewIdIndexes.put(R.id.plan_rating, 17);
        GameDetailBinding.sViewIdIndexes.put(R.id.view_plan_one, 18);
        GameDetailBinding.sViewIdIndexes.put(R.id.view_plan_three, 19);
        GameDetailBinding.sViewIdIndexes.put(R.id.view_plan_two, 20);
        GameDetailBinding.sViewIdIndexes.put(R.id.highlight_view, 21);
    }

    /**
     * Set in the constructor from slot 5 after super returns.
     */
    public final CardView view;
}
