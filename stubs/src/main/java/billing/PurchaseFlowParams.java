// The plans code's name for Play Billing's BillingFlowParams: part of the billing stand-in.
package billing;

import java.util.ArrayList;

import flow.PurchaseFlowBuilder;

public final class PurchaseFlowParams {
    public final ArrayList productDetailsParamsList;
    /** Null for a new subscription; the subscription it replaces for an upgrade. */
    public final UpdateRequest subscriptionUpdateParams;

    public PurchaseFlowParams(ArrayList productDetailsParamsList, UpdateRequest subscriptionUpdateParams) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.subscriptionUpdateParams = subscriptionUpdateParams;
    }

    public static PurchaseFlowBuilder newBuilder() {
        return new PurchaseFlowBuilder();
    }
}
