/*
 * Uses the auth data source to copy the remote user profile into the token store, and builds a
 * cold Google login flow whose work starts only on collection.
 */
package app.console

import api.remote.GoogleLoginRequest
import api.state.DownloadResult
import datasource.AuthDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.store.games.data.remote.api.dto.toUser

class AccountRepository(
    val session: AuthDataSource,
) {
    suspend fun syncUserProfile() {
        // Throws NullPointerException when no token response or access token is stored.
        val token = session.tokenStore.accessTokenResponse?.accessToken!!
        val user = session.api.getUserFromToken(token).toUser()
        session.tokenStore.userId = user.uniqueId
        session.tokenStore.email = user.email
        session.tokenStore.name = user.name.orEmpty()
        // With no subscription or plan, the tag becomes an empty string and both times become -1.
        session.tokenStore.planTagName = user.subscriptionDto?.plan?.tagName.orEmpty()
        session.tokenStore.startTime = user.subscriptionDto?.startTime ?: -1
        session.tokenStore.expiryTime = user.subscriptionDto?.expiryTime ?: -1
    }
    /**
     * The request object becomes the flow's body, so it runs again for each collection.
     */
    fun loginWithGoogle(
        idToken: String,
        email: String,
        name: String,
        photoUrl: String,
        rememberMe: Boolean,
    ): Flow<DownloadResult> =
        flow(
            GoogleLoginRequest(
                this,
                "google",
                name,
                email,
                photoUrl,
                rememberMe,
                idToken,
            ),
        )
}
