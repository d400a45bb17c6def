/*
 * Converts a UserDto into a User by position, so the argument order must match User's constructor;
 * appConfigUniqueId is not passed on.
 */
@file:JvmName("UserDtoKt")

package one.store.games.data.remote.api.dto

fun UserDto.toUser(): User {
    return User(
        uniqueId,
        email,
        name,
        address,
        phone,
        sex,
        age,
        isVerified,
        gamesUsername,
        gamesPassword,
        androidId,
        versionUniqueId,
        planUniqueId,
        subscription
    )
}
