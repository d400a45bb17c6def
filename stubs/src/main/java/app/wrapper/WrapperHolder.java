// Kind 9 of the R8-merged class app.wrapper.WrapperHolder (src/main/java/app/wrapper/WrapperHolder.java, left out of
// the build): Play Billing's QueryProductDetailsParams.Builder, with the members the plans code calls. Part of the
// billing stand-in.
package app.wrapper;

import java.util.HashSet;
import java.util.List;

import billing.ProductEntry;
import params.ProductQueryRequest;

public final class WrapperHolder {
    private List products;

    public WrapperHolder(int kind, boolean unused) {
        if (kind != 9) throw new IllegalArgumentException("Only the product query builder (kind 9) stands here, not kind " + kind);
    }

    public void setProducts(List products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet<String> productTypes = new HashSet<>();
        for (Object product : products) {
            if (!"play_pass_subs".equals(((ProductEntry) product).productType)) {
                productTypes.add(((ProductEntry) product).productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.products = products;
    }

    public ProductQueryRequest createBuilder() {
        if (products == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        return new ProductQueryRequest(products);
    }
}
