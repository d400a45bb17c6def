// The plans code's name for Play Billing's AcknowledgePurchaseParams: part of the billing stand-in.
package purchase;

public final class AckRequest {
    public String purchaseToken;
}
