package app.console

import api.remote.GoogleLoginRequest
import datasource.AuthDataSource
import flows.DeliveryLevelLoginFlow
import kotlinx.coroutines.flow.Flow
import one.store.games.data.remote.api.dto.toUser

class AccountRepository(
    val session: AuthDataSource,
) {
    suspend fun syncUserProfile() {
        val token = session.preferences.current()?.accessToken!!
        val user = session.api.getUserFromToken(token).toUser()
        session.saveUserId(user.uniqueId)
        session.saveEmail(user.email)
        session.preferences.setName(user.name.orEmpty())
        session.savePlan(user.subscriptionDto?.plan?.tagName.orEmpty())
        session.saveStartTime(user.subscriptionDto?.startTime ?: -1)
        session.saveExpiryTime(user.subscriptionDto?.expiryTime ?: -1)
    }
    fun loginWithGoogle(
        idToken: String,
        email: String,
        name: String,
        photoUrl: String,
        rememberMe: Boolean,
    ): Flow<LoginResult> =
        DeliveryLevelLoginFlow(
            GoogleLoginRequest(
                this,
                "google",
                name,
                email,
                photoUrl,
                rememberMe,
                idToken,
                null,
            ),
            4,
        )
}
