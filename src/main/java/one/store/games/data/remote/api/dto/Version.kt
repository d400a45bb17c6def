/*
 * Domain model of an app version, produced from VersionDto by toVersion.
 */
package one.store.games.data.remote.api.dto

data class Version(
    val uniqueId: String,
    val code: Int,
    val name: String,
    val description: String
)
