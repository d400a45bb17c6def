// The plans code's name for Play Billing's ProductDetails.SubscriptionOfferDetails: part of the billing stand-in.
package billing;

import java.util.List;

public final class OfferEntry {
    /** Null for a base plan's own offer. */
    public final String offerId;
    public final List<String> offerTags;
    public final String basePlanId;
    public final String offerToken;
    public final PhaseGroup pricingPhases;

    public OfferEntry(String offerId, List<String> offerTags, String basePlanId, String offerToken, PhaseGroup pricingPhases) {
        this.offerId = offerId;
        this.offerTags = offerTags;
        this.basePlanId = basePlanId;
        this.offerToken = offerToken;
        this.pricingPhases = pricingPhases;
    }
}
