/*
 * A subscription plan with its Google Play product and base plan ids.
 */
package one.store.games.data.remote.api.dto

data class Plan(
    val name: String,
    val tagName: String,
    val googlePlayId: String,
    val basePlanGoogleId: String
)
