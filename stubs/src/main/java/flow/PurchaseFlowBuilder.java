// The plans code's name for Play Billing's BillingFlowParams.Builder: part of the billing stand-in.
package flow;

import java.util.ArrayList;

import billing.PurchaseFlowParams;
import billing.UpdateRequest;

public final class PurchaseFlowBuilder {
    public ArrayList productDetailsParamsList;
    public UpdateRequest subscriptionUpdateParams;

    public PurchaseFlowParams build() {
        if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new PurchaseFlowParams(productDetailsParamsList, subscriptionUpdateParams);
    }
}
