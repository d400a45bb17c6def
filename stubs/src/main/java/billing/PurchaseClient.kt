// The plans screen's Kotlin name for Play Billing's BillingClient: the billing stand-in itself.
package billing

typealias PurchaseClient = BillingConnector
