package app.plans.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ack.AckListener;
import kotlin.jvm.internal.Intrinsics;
import checks.Preconditions;
import logging.ErrorReporter;
import logging.Logger;
import one.store.games.data.remote.api.dto.Plan;
import one.store.games.ui.plans.PlansActivity;

public final class PlansBillingCallback implements PurchasesUpdatedListener, ProductDetailsResponseListener {

    public final int kind;
    public final PlansActivity activity;

    public PlansBillingCallback(PlansActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryResult) {
        List productDetailsList = queryResult.getProductDetailsList();
        PlansActivity plansActivity = this.activity;
        switch (kind) {
            case 1:
                PlansCompanion placementsCompanion = PlansActivity.Companion;
                Preconditions.checkNotNullParameter(billingResult, "billingResult");
                Preconditions.checkNotNullParameter(productDetailsList, "productDetailsList");
                if (billingResult.getResponseCode() == 0) {
                    plansActivity.runOnUiThread(new PlanDetailsRenderer(productDetailsList, plansActivity, 0));
                } else {
                    Logger.reporter.setTag("PlansActivity");
                    ErrorReporter.logError(billingResult.getDebugMessage());
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 0));
                }
                plansActivity.hideLoading();
                return;
            case 2:
                PlansCompanion placementsCompanion1 = PlansActivity.Companion;
                Preconditions.checkNotNullParameter(billingResult, "billingResult");
                Preconditions.checkNotNullParameter(productDetailsList, "productDetailsList");
                if (billingResult.getResponseCode() == 0) {
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 1));
                    plansActivity.applyProductDetails(productDetailsList);
                } else {
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 2));
                    Logger.reporter.setTag("PlansActivity");
                    ErrorReporter.logError(billingResult.getDebugMessage());
                }
                return;
            case 3:
                PlansCompanion placementsCompanion2 = PlansActivity.Companion;
                Preconditions.checkNotNullParameter(billingResult, "billingResult");
                Preconditions.checkNotNullParameter(productDetailsList, "productDetailsList");
                if (billingResult.getResponseCode() == 0) {
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 4));
                    plansActivity.applyProductDetails(productDetailsList);
                }
                return;
            default:
                PlansCompanion placementsCompanion3 = PlansActivity.Companion;
                Preconditions.checkNotNullParameter(billingResult, "billingResult");
                Preconditions.checkNotNullParameter(productDetailsList, "productDetailsList");
                if (billingResult.getResponseCode() == 0) {
                    plansActivity.runOnUiThread(new PlanActivityAction(plansActivity, 3));
                    Iterator<ProductDetails> iterator = ((List<ProductDetails>) productDetailsList).iterator();
                    while (iterator.hasNext()) {
                        ProductDetails entry = iterator.next();
                        // The plan with the selected tag must exist
                        Iterator<Plan> iterator1 = ((List<Plan>) plansActivity.plans).iterator();
                        Plan plan;
                        while (true) {
                            if (iterator1.hasNext()) {
                                Plan element = iterator1.next();
                                if (Preconditions.areEqual(element.getTagName(), plansActivity.selectedPlanTag)) {
                                    plan = element;
                                    break;
                                }
                            } else {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                        }
                        if (Intrinsics.areEqual(entry.getProductId(), plan.getGooglePlayId())) {
                            plansActivity.runOnUiThread(new PlanPurchaseLauncher(plansActivity, entry, plan, 1));
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        PlansCompanion placementsCompanion = PlansActivity.Companion;
        Preconditions.checkNotNullParameter(billingResult, "billingResult");
        Logger.reporter.setTag("PlansActivity");
        ErrorReporter.logDebug(billingResult.getDebugMessage());
        PlansActivity plansActivity = this.activity;
        if (billingResult.getResponseCode() == 0) {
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
                    plansActivity.getHandler().post(new PlanActivityAction(plansActivity, 5));
                    String token = purchase.getPurchaseToken();
                    BillingClient billingClient = plansActivity.billingClient;
                    if (billingClient == null) {
                        Preconditions.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AckListener(plansActivity, 3, purchase));
                    return;
                }
            }
            Logger.reporter.setTag("PlansActivity");
            ErrorReporter.logStatus();
            return;
        }
        Logger.reporter.setTag("PlansActivity");
        ErrorReporter.logFailure(billingResult.getDebugMessage());
        plansActivity.hideLoading();
    }
}
