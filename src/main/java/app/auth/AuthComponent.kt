package app.auth

import api.remote.SignInUserUseCase
import datasource.AuthDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** App token and app config use cases ([checkAppAccessToken], [fetchAppAccessToken], [fetchAppConfig]) and e-mail sign-in. */
class AuthComponent(@JvmField val authDataSource: AuthDataSource) {

    /** Signs in with e-mail and password (see [SignInUserUseCase]); emits the api.state states. */
    fun signIn(email: String, password: String, androidId: String, isTvDevice: Boolean): Flow<Any> =
        flow { SignInUserUseCase(this@AuthComponent, email, password, androidId, isTvDevice)(this) }
}
