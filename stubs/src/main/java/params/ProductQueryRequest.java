// The plans code's name for Play Billing's QueryProductDetailsParams: part of the billing stand-in.
package params;

import java.util.List;

public final class ProductQueryRequest {
    public final List products;

    public ProductQueryRequest(List products) {
        this.products = products;
    }
}
