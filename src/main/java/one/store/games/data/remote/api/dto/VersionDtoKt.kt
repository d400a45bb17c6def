/*
 * Copies each VersionDto property into Version in declaration order.
 */
@file:JvmName("VersionDtoKt")

package one.store.games.data.remote.api.dto

fun VersionDto.toVersion(): Version {
    return Version(
        uniqueId,
        code,
        name,
        description
    )
}
