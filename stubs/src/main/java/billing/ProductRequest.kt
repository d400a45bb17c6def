// The plans screen's Kotlin name for Play Billing's QueryProductDetailsParams.Product.Builder: handing on to
// ProductDetailsCards, the plans code's other name for it.
package billing

class ProductRequest {
    var productId: String? = null
    var productType: String? = null

    fun build(): ProductEntry = ProductDetailsCards().also {
        it.id = productId
        it.type = productType
    }.build()
}
