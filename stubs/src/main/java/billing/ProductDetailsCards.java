// The plans code's name for Play Billing's QueryProductDetailsParams.Product.Builder: part of the billing stand-in.
package billing;

public final class ProductDetailsCards {
    public String id;
    public String type;

    public ProductEntry build() {
        if (id == null) throw new IllegalArgumentException("Product id must be provided.");
        if (type == null) throw new IllegalArgumentException("Product type must be provided.");
        return new ProductEntry(id, type, null);
    }
}
