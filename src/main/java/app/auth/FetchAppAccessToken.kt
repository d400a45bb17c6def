/*
 * Requests an app access token through the client-credentials grant, sending the app's client id
 * and secret as request parameters to the auth API.
 */
package app.auth

import one.store.games.OneStoreGamesApp
import one.store.games.data.remote.api.dto.AccessTokenResponse

internal suspend fun fetchAppAccessToken(
    component: AuthComponent
): AccessTokenResponse = with(component) {
    authDataSource.api.getAppAccessToken(
        params = hashMapOf<String, Any>(
            "grant_type" to "client_credentials",
            "client_secret" to OneStoreGamesApp.clientSecret,
            "client_id" to OneStoreGamesApp.clientId
        )
    )
}
