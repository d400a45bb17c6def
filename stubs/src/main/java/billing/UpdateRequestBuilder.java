// The plans code's name for Play Billing's BillingFlowParams.SubscriptionUpdateParams.Builder (its values, which the
// code copies into an UpdateRequest): part of the billing stand-in.
package billing;

public final class UpdateRequestBuilder {
    public String oldPurchaseToken;
    /** SubscriptionUpdateParams.ReplacementMode. */
    public int replacementMode;
    public String oldPurchaseId;
}
