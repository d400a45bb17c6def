package app.plans.billing;

import androidx.lifecycle.ViewModelKt;

import billing.BillingConnector;
import app.games.callbacks.CallbackAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import one.store.games.ui.plans.PlansActivity;
import app.ui2.HostActivity;

public final class PlanActivityAction implements Runnable {

    public final PlansActivity activity;
    public final int mode;

    public PlanActivityAction(PlansActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final PlansActivity plansActivity = this.activity;
        switch (mode) {
            case 0:
                PlansCompanion placementsCompanion1 = PlansActivity.Companion;
                plansActivity.showToast(2132017912);
                return;
            case 1:
                PlansCompanion placementsCompanion2 = PlansActivity.Companion;
                plansActivity.hideLoading();
                return;
            case 2:
                PlansCompanion placementsCompanion3 = PlansActivity.Companion;
                plansActivity.hideLoading();
                plansActivity.showToast(2132017912);
                return;
            case 3:
                PlansCompanion placementsCompanion4 = PlansActivity.Companion;
                plansActivity.hideLoading();
                return;
            case 4:
                PlansCompanion placementsCompanion5 = PlansActivity.Companion;
                plansActivity.hideLoading();
                return;
            case 5:
                PlansCompanion placementsCompanion6 = PlansActivity.Companion;
                if (!plansActivity.isFinishing() && !plansActivity.isDestroyed()) {
                    plansActivity.showLoading();
                }
                return;
            case 6:
                PlansCompanion placementsCompanion7 = PlansActivity.Companion;
                ListItemModel plansViewModel = plansActivity.getViewModel();
                PlanClickListener navigator = (PlanClickListener) plansViewModel.getValue();
                if (navigator != null) {
                    ((HostActivity) navigator).showLoading();
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(plansViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlanLoadCoroutine(plansViewModel, null));
                return;
            default:
                BillingConnector billingClient = plansActivity.billingClient;
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                billingClient.startConnection(new CallbackAdapter(plansActivity));
                return;
        }
    }
}
