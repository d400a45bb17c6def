/*
 * Binds the subscription plans screen, built on ExpandableFormBinding, to a ListItemModel and
 * forwards taps on fifteen views to it. Nothing is displayed from the model: invalidateAll leaves
 * dirty bit 2 set, and executeBindings answers it by attaching one ClickListener per view, each
 * with an id from 1 to 15. onClick switches on that id at tap time and reads the current model, so
 * setVariable only stores the model and requests a rebind. The ids fall into groups of three per
 * model method, plus separate ids for closing the screen, subscribing and the count view.
 */
package app.ui.binding;

import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.FragmentHolder;
import one.store.games.ui.plans.PlansActivity;
import app.plans.billing.ListItemModel;
import app.plans.billing.PlanClickListener;

public final class PlansBinding extends ExpandableFormBinding implements callback.ClickHandler {
    public static final SparseIntArray sViewIdIndexes;
    public final callback.ClickListener backClickListener;
    public final callback.ClickListener logoClickListener;
    public final callback.ClickListener fourthTitleClickListener;
    public final callback.ClickListener fourthCardClickListener;
    public final callback.ClickListener thirdTitleClickListener;
    public final callback.ClickListener subscribeClickListener;
    public final callback.ClickListener thirdCardClickListener;
    public final callback.ClickListener firstTitleClickListener;
    public final callback.ClickListener actionsClickListener;
    public final callback.ClickListener firstCardClickListener;
    public final callback.ClickListener footerClickListener;
    public final callback.ClickListener headerClickListener;
    public final callback.ClickListener secondTitleClickListener;
    public final callback.ClickListener footerCountClickListener;
    public final callback.ClickListener secondCardClickListener;
    /**
     * Begins as -1, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    public PlansBinding(View view) {
        // There are 30 slots: ids listed in the static block land at 16 to 29, and 0 to 15 are the
        // views that carry binding tags in the layout.
        this(view, mapBindings(null, view, 30, null, sViewIdIndexes));
    }

    private PlansBinding(View view, Object[] bindings) {
        // The slots passed here fill the ExpandableFormBinding fields; the remaining tagged views
        // are stored in this class's own fields after super returns.
        super(view,
                (AppCompatButton) bindings[14],
                (LinearLayoutCompat) bindings[5],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[20],
                (LinearLayoutCompat) bindings[11],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[24],
                (LinearLayoutCompat) bindings[8],
                (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[15],
                (LinearLayoutCompat) bindings[2],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18]);
        // Clears the tags that mapBindings used to find each view; each of the fifteen views that
        // gets a listener, plus the root, has its tag cleared here.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.logoView = (AppCompatImageView) bindings[1];
        this.logoView.setTag(null);
        this.side1 = (CardView) bindings[10];
        this.side1.setTag(null);
        this.view = (AppCompatTextView) bindings[12];
        this.view.setTag(null);
        this.side2 = (CardView) bindings[13];
        this.side2.setTag(null);
        this.view2 = (AppCompatTextView) bindings[3];
        this.view2.setTag(null);
        this.side3 = (CardView) bindings[4];
        this.side3.setTag(null);
        this.view3 = (AppCompatTextView) bindings[6];
        this.view3.setTag(null);
        this.side4 = (CardView) bindings[7];
        this.side4.setTag(null);
        this.view4 = (AppCompatTextView) bindings[9];
        this.view4.setTag(null);
        this.headerLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.footerCount.setTag(null);
        this.actionsLayout.setTag(null);
        setRootTag(view);
        // Listener ids, traced to onClick: 2 (actionsLayout), 3 (view2) and 4 (side3) call
        // onPlanClick; 5 (headerLayout), 6 (view3) and 7 (side4) call onExpandClick; 8
        // (footerLayout), 9 (view4) and 10 (side1) call onFooterClick; 11 (priceLayout), 12 (view)
        // and 13 (side2) call onBackClick.
        this.backClickListener = new callback.ClickListener(this, 11);
        this.logoClickListener = new callback.ClickListener(this, 1);
        this.fourthTitleClickListener = new callback.ClickListener(this, 9);
        this.fourthCardClickListener = new callback.ClickListener(this, 7);
        this.thirdTitleClickListener = new callback.ClickListener(this, 6);
        this.subscribeClickListener = new callback.ClickListener(this, 14);
        this.thirdCardClickListener = new callback.ClickListener(this, 4);
        this.firstTitleClickListener = new callback.ClickListener(this, 12);
        this.actionsClickListener = new callback.ClickListener(this, 2);
        this.firstCardClickListener = new callback.ClickListener(this, 10);
        this.footerClickListener = new callback.ClickListener(this, 8);
        this.headerClickListener = new callback.ClickListener(this, 5);
        this.secondTitleClickListener = new callback.ClickListener(this, 3);
        // Ids 1 (logoView), 14 (submitButton) and 15 (footerCount) stand alone: 1 finishes the
        // activity, 14 calls subscribeClick and 15 calls onCountClick.
        this.footerCountClickListener = new callback.ClickListener(this, 15);
        this.secondCardClickListener = new callback.ClickListener(this, 13);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long changedFields;
        synchronized (this) {
            changedFields = this.mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a setVariable that races with
            // binding keeps its bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        // bit 2 is set until the click listeners have been attached
        if ((changedFields & 2L) != 0L) {
            // Each assignment pairs a view with the listener whose id decides the onClick case, so
            // changing a pairing changes which model method a tap reaches.
            this.submitButton.setOnClickListener(this.subscribeClickListener);
            this.logoView.setOnClickListener(this.logoClickListener);
            this.side1.setOnClickListener(this.firstCardClickListener);
            this.view.setOnClickListener(this.firstTitleClickListener);
            this.side2.setOnClickListener(this.secondCardClickListener);
            this.view2.setOnClickListener(this.secondTitleClickListener);
            this.side3.setOnClickListener(this.thirdCardClickListener);
            this.view3.setOnClickListener(this.thirdTitleClickListener);
            this.side4.setOnClickListener(this.fourthCardClickListener);
            this.view4.setOnClickListener(this.fourthTitleClickListener);
            this.headerLayout.setOnClickListener(this.headerClickListener);
            this.priceLayout.setOnClickListener(this.backClickListener);
            this.footerLayout.setOnClickListener(this.footerClickListener);
            this.footerCount.setOnClickListener(this.footerCountClickListener);
            this.actionsLayout.setOnClickListener(this.actionsClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 2, the only bit that executeBindings acts on, and discards any
            // pending bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true while any bit remains, including the constructor's initial -1 and bit 1
        // left by setVariable.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered through updateRegistration, so no field can report a change
        // here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        // Only BR.viewModel is accepted; returning false for other ids tells the caller that this
        // layout has no such variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        // A value that is not a ListItemModel throws ClassCastException here. Null is stored and
        // makes every later click a no-op.
        this.model = (ListItemModel) model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // notifyChange tells observers of this binding that it changed. requestRebind then
        // schedules executeBindings, which finds only bit 1 and attaches nothing new.
        notifyChange();
        requestRebind();
        return true;
    }

    public final void setViewModel(ListItemModel model) {
        // Delegates to setVariable so that typed callers share the flag, notify and rebind steps.
        setVariable(BR.viewModel, model);
    }

    @Override
    public final void onClick(View view, int i) {
        ListItemModel listItemModel;
        FragmentHolder holder;
        PlanClickListener listener;
        ListItemModel listItemModel2;
        ListItemModel listItemModel3;
        // Each case reads this.model at tap time, so the call goes to the model that is current
        // when the view is tapped, not the one present when the listeners were attached.
        switch (i) {
            case 1:
                // Example: tapping logoView sends id 1. The model is used as a FragmentHolder, and
                // its listener is cast first to PlanClickListener and then to PlansActivity before
                // finish() closes that activity. Either cast throws ClassCastException if the
                // listener is another type, and a null model or listener skips the call.
                holder = this.model;
                if ((holder != null)) {
                    listener = (PlanClickListener) holder.getListener();
                    if ((listener != null)) {
                        ((PlansActivity) listener).finish();
                    }
                }
                break;
            case 2:
                listItemModel = this.model;
                if ((listItemModel != null)) {
                    listItemModel.onPlanClick(view);
                }
                break;
            case 3:
                listItemModel2 = this.model;
                if ((listItemModel2 != null)) {
                    listItemModel2.onPlanClick(view);
                }
                break;
            case 4:
                listItemModel3 = this.model;
                if ((listItemModel3 != null)) {
                    listItemModel3.onPlanClick(view);
                }
                break;
            case 5:
                listItemModel = this.model;
                if ((listItemModel != null)) {
                    listItemModel.onExpandClick(view);
                }
                break;
            case 6:
                listItemModel2 = this.model;
                if ((listItemModel2 != null)) {
                    listItemModel2.onExpandClick(view);
                }
                break;
            case 7:
                listItemModel3 = this.model;
                if ((listItemModel3 != null)) {
                    listItemModel3.onExpandClick(view);
                }
                break;
            case 8:
                listItemModel = this.model;
                if ((listItemModel != null)) {
                    listItemModel.onFooterClick(view);
                }
                break;
            case 9:
                listItemModel2 = this.model;
                if ((listItemModel2 != null)) {
                    listItemModel2.onFooterClick(view);
                }
                break;
            case 10:
                listItemModel3 = this.model;
                if ((listItemModel3 != null)) {
                    listItemModel3.onFooterClick(view);
                }
                break;
            case 11:
                listItemModel = this.model;
                if ((listItemModel != null)) {
                    listItemModel.onBackClick(view);
                }
                break;
            case 12:
                listItemModel2 = this.model;
                if ((listItemModel2 != null)) {
                    listItemModel2.onBackClick(view);
                }
                break;
            case 13:
                listItemModel3 = this.model;
                if ((listItemModel3 != null)) {
                    listItemModel3.onBackClick(view);
                }
                break;
            case 14:
                holder = this.model;
                // Uses the same listener lookup as case 1, but the PlanClickListener's
                // subscribeClick receives the tapped submitButton.
                if ((holder != null)) {
                    listener = (PlanClickListener) holder.getListener();
                    if ((listener != null)) {
                        listener.subscribeClick(view);
                    }
                }
                break;
            case 15:
                listItemModel = this.model;
                if ((listItemModel != null)) {
                    listItemModel.onCountClick(view);
                }
                break;
            // Ids outside 1 to 15 are ignored.
            default:
                break;
        }
    }

    static {
        SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        sViewIdIndexes = sparseIntArray;
        // Maps view ids to slots 16 to 29, the slots that mapBindings fills by id rather than by
        // binding tag.
        sparseIntArray.put(R.id.plans_header, 16);
        PlansBinding.sViewIdIndexes.put(R.id.text_primary, 17);
        PlansBinding.sViewIdIndexes.put(R.id.text_secondary, 18);
        PlansBinding.sViewIdIndexes.put(R.id.plan_title, 19);
        PlansBinding.sViewIdIndexes.put(R.id.plan_subtitle, 20);
        PlansBinding.sViewIdIndexes.put(R.id.special_title, 21);
        PlansBinding.sViewIdIndexes.put(R.id.special_subtitle, 22);
        PlansBinding.sViewIdIndexes.put(R.id.plan_price, 23);
        PlansBinding.sViewIdIndexes.put(R.id.plan_savings, 24);
        PlansBinding.sViewIdIndexes.put(R.id.plan_rating, 25);
        PlansBinding.sViewIdIndexes.put(R.id.view_plan_one, 26);
        PlansBinding.sViewIdIndexes.put(R.id.view_plan_three, 27);
        PlansBinding.sViewIdIndexes.put(R.id.view_plan_two, 28);
        PlansBinding.sViewIdIndexes.put(R.id.highlight_view, 29);
    }

    /**
     * These extra views are set in the constructor: the logo at slot 1, the four cards at 10, 13,
     * 4 and 7, and the four titles at 12, 3, 6 and 9.
     */
    public final AppCompatImageView logoView;
    public final CardView side1;
    public final AppCompatTextView view;
    public final CardView side2;
    public final AppCompatTextView view2;
    public final CardView side3;
    public final AppCompatTextView view3;
    public final CardView side4;
    public final AppCompatTextView view4;
}
