/*
 * Receives billing results for PlansActivity and turns them into UI work posted to the main
 * thread. For product details, kind picks the reaction. Kind 1 renders prices, kinds 2 and 3 hand
 * the list to the activity, and any other kind starts a subscription update purchase for the
 * selected plan. For purchases, the first purchase is examined, and if it is not yet acknowledged,
 * loading is shown and an acknowledgement is sent. kind has no effect on purchase results.
 */
package app.plans.billing;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ack.AckListener;
import billing.BillingConnector;
import billing.BillingResponse;
import billing.ProductEntry;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorReporter;
import logging.Logger;
import purchase.AckRequest;
import one.store.games.data.remote.api.dto.Plan;
import one.store.games.ui.plans.PlansActivity;

public final class PlansBillingCallback implements BillingConnector.ProductDetailsListener, BillingConnector.PurchasesListener {

    /**
     * Set by whoever registers this callback; PlanDetailsRenderer passes 1. Any value other than
     * 1, 2 or 3 takes the default branch.
     */
    public final int kind;
    public final PlansActivity activity;

    public PlansBillingCallback(PlansActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onProductDetailsResult(BillingResponse billingResult, List productDetailsList) {
        PlansActivity plansActivity = this.activity;
        switch (kind) {
            case 1:
                PlansCompanion placementsCompanion = PlansActivity.Companion;
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
                // Response code 0 is treated as success. Any other code is logged and shows the
                // connection error toast through PlanActivityAction mode 0.
                if (billingResult.responseCode == 0) {
                    plansActivity.runOnUiThread(new PlanDetailsRenderer(productDetailsList, plansActivity, 0));
                } else {
                    Logger.reporter.setTag("PlansActivity");
                    ErrorReporter.logError(billingResult.debugMessage);
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 0));
                }
                // Called directly on the calling thread after the post, for success and failure
                // alike.
                plansActivity.hideLoading();
                return;
            case 2:
                PlansCompanion placementsCompanion1 = PlansActivity.Companion;
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
                if (billingResult.responseCode == 0) {
                    // Loading is hidden on the UI thread, while applyProductDetails receives the
                    // full list on the calling thread.
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 1));
                    plansActivity.applyProductDetails(productDetailsList);
                } else {
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 2));
                    Logger.reporter.setTag("PlansActivity");
                    ErrorReporter.logError(billingResult.debugMessage);
                }
                return;
            case 3:
                PlansCompanion placementsCompanion2 = PlansActivity.Companion;
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
                // Only success is handled. A failed query in this branch neither hides loading nor
                // shows an error.
                if (billingResult.responseCode == 0) {
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 4));
                    plansActivity.applyProductDetails(productDetailsList);
                }
                return;
            default:
                PlansCompanion placementsCompanion3 = PlansActivity.Companion;
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
                if (billingResult.responseCode == 0) {
                    // Each returned product is compared with the plan whose tag equals
                    // selectedPlanTag. Only a product whose id equals that plan's Google Play id
                    // gets a PlanPurchaseLauncher in update mode. The plan lookup runs once per
                    // entry, so an empty product list never reaches it.
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 3));
                    Iterator<ProductEntry> iterator = ((List<ProductEntry>) productDetailsList).iterator();
                    while (iterator.hasNext()) {
                        ProductEntry entry = iterator.next();
                        // The plan with the selected tag must exist
                        Iterator<Plan> iterator1 = ((List<Plan>) plansActivity.plans).iterator();
                        Plan plan;
                        while (true) {
                            if (iterator1.hasNext()) {
                                Plan element = iterator1.next();
                                if (Intrinsics.areEqual(element.getTagName(), plansActivity.selectedPlanTag)) {
                                    plan = element;
                                    break;
                                }
                            } else {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                        }
                        if (Intrinsics.areEqual(entry.productId, plan.getGooglePlayId())) {
                            plansActivity.runOnUiThread(new PlanPurchaseLauncher(plansActivity, entry, plan, 1));
                        }
                    }
                }
                return;
        }
    }

    /**
     * Handles purchase updates the same way for every kind.
     */
    public void onPurchasesResult(BillingResponse billingResult, List purchases) {
        PlansCompanion placementsCompanion = PlansActivity.Companion;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Logger.reporter.setTag("PlansActivity");
        ErrorReporter.logDebug(billingResult.debugMessage);
        PlansActivity plansActivity = this.activity;
        if (billingResult.responseCode == 0) {
            // Only the first purchase is examined. A non-null but empty list makes get(0) throw
            // IndexOutOfBoundsException, and a null list skips to the final status log.
            Purchase purchase = purchases != null ? (Purchase) purchases.get(0) : null;
            Logger.reporter.setTag("PlansActivity");
            if (purchase != null) {
                purchase.getPurchaseState();
            }
            ErrorReporter.logStatus();
            Logger.reporter.setTag("PlansActivity");
            if (purchase != null) {
                purchase.isAcknowledged();
            }
            ErrorReporter.logStatus();
            if (purchase != null) {
                if (!purchase.isAcknowledged()) {
                    // Mode 5 shows loading unless the activity is finishing or destroyed. It is
                    // posted through the activity's handler rather than run directly.
                    plansActivity.getHandler().post(new PlanActivityAction(plansActivity, 5));
                    String token = purchase.getPurchaseToken();
                    BillingConnector billingClient = plansActivity.billingClient;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // A null token is rejected after the client check, so no acknowledgement
                    // request is built.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AckRequest acknowledgePurchaseParams = new AckRequest();
                    acknowledgePurchaseParams.purchaseToken = token;
                    // AckListener, created with kind 3, receives the acknowledgement result along
                    // with the purchase.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AckListener(plansActivity, 3, purchase));
                    return;
                }
            }
            // Reached when there is no purchase or it is already acknowledged. Only a status is
            // logged on this path.
            Logger.reporter.setTag("PlansActivity");
            ErrorReporter.logStatus();
            return;
        }
        Logger.reporter.setTag("PlansActivity");
        ErrorReporter.logFailure(billingResult.debugMessage);
        // Failure path: the debug message is logged and loading is hidden directly on the calling
        // thread.
        plansActivity.hideLoading();
    }
}
