// The plans code's name for Play Billing's BillingResult (its code and message read as fields); the billing stand-in
// (BillingConnector) answers with it.
package billing;

public final class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
