package ack;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.plans.billing.PlanActivityAction;
import logging.ErrorReporter;
import logging.Logger;
import one.store.games.ui.plans.PlansActivity;

/* The answer of Google Play to the acknowledgement of a new subscription (kind 3): on success the purchase is
   registered with the backend (then the plans and the current subscription are loaded again), else the error is shown. */
public final class AckListener implements AcknowledgePurchaseResponseListener {
    public final PlansActivity activity;
    public final int kind;
    public final Purchase purchase;

    public AckListener(PlansActivity activity, int kind, Purchase purchase) {
        this.activity = activity;
        this.kind = kind;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Logger.reporter.setTag("PlansActivity");
        ErrorReporter.logDebug(billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            activity.getViewModel().purchasePlan(purchase);
        } else {
            activity.runOnUiThread(new PlanActivityAction(activity, 2));
        }
    }
}
