/*
 * Loads the app config using the stored access token, so a token must already be stored or the
 * non-null assertion throws.
 */
package app.auth

import one.store.games.data.remote.api.dto.AppConfigDto

internal suspend fun fetchAppConfig(
    component: AuthComponent
): AppConfigDto = with(component) {
    val appToken = authDataSource.tokenStorage.accessTokenResponse?.accessToken!!
    authDataSource.api.getAppConfig(
        appToken,
        hashMapOf<String, Any>("version_code" to 133)
    )
}
