// The plans screen's Kotlin name for Play Billing's ProductDetails: the billing stand-in's ProductEntry itself.
package billing

typealias ProductInfo = ProductEntry
