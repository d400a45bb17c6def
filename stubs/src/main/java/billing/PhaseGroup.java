// The plans code's name for Play Billing's ProductDetails.PricingPhases: part of the billing stand-in.
package billing;

import java.util.ArrayList;

public final class PhaseGroup {
    public final ArrayList<PricePhase> pricingPhaseList;

    public PhaseGroup(ArrayList<PricePhase> pricingPhaseList) {
        this.pricingPhaseList = pricingPhaseList;
    }
}
