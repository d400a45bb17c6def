// The plans code's name for Play Billing's ProductDetails.PricingPhase: part of the billing stand-in.
package billing;

/**
 * Unlike Play Billing's PricingPhase, this has no billing period, currency code, recurrence mode
 * or billing cycle count.
 */
public final class PricePhase {
    public final String formattedPrice;
    public final long priceAmountMicros;

    public PricePhase(String formattedPrice, long priceAmountMicros) {
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
    }
}
