// The plans code's name for Play Billing's BillingFlowParams.ProductDetailsParams.Builder: part of the billing
// stand-in; what it builds is itself, checked.
package params;

import billing.ProductEntry;

public final class ProductParamsBuilder {
    public ProductEntry productDetails;
    public String offerToken;

    /** R8's merged-class kind (7) and flag, unused. */
    public ProductParamsBuilder(int kind, boolean unused) {
    }

    public void setProductDetails(ProductEntry productDetails) {
        this.productDetails = productDetails;
    }

    public void setOfferToken(String offerToken) {
        this.offerToken = offerToken;
    }

    public ProductParamsBuilder build() {
        if (productDetails == null) throw new IllegalArgumentException("ProductDetails is required for constructing ProductDetailsParams.");
        if (offerToken == null && "subs".equals(productDetails.productType)) {
            throw new IllegalArgumentException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        return this;
    }
}
