// The plans code's name for Play Billing's ProductDetails, and for the QueryProductDetailsParams.Product a query names
// (its offers then null): part of the billing stand-in (BillingConnector).
package billing;

import java.util.ArrayList;

/**
 * Unlike Play Billing's ProductDetails, this has no name, title, description or one-time purchase
 * offer details.
 */
public final class ProductEntry {
    public final String productId;
    public final String productType;
    /** The subscription offers: its base plans and their offers. */
    public final ArrayList<OfferEntry> offers;

    public ProductEntry(String productId, String productType, ArrayList<OfferEntry> offers) {
        this.productId = productId;
        this.productType = productType;
        this.offers = offers;
    }
}
