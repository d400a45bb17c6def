// The plans code's name for Play Billing's BillingFlowParams.SubscriptionUpdateParams: part of the billing stand-in.
package billing;

public final class UpdateRequest {
    public String oldPurchaseToken;
    /** SubscriptionUpdateParams.ReplacementMode. */
    public int replacementMode;
    public String oldPurchaseId;

    /** R8's constructor marker, unused. */
    public UpdateRequest(int unused) {
    }
}
