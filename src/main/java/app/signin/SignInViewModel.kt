package app.signin

import androidx.lifecycle.viewModelScope
import api.remote.ServiceGateway
import app.auth.AuthComponent
import app.console.AccountRepository
import app.ui2.FragmentHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import signin.LoginCoroutine

/** The phone sign-in screen: e-mail sign-in runs through [repository] (see SignInBinding2), Google sign-in here. */
class SignInViewModel(
    private val accountRepository: AccountRepository,
    @JvmField val repository: AuthComponent,
    private val gateway: ServiceGateway,
) : FragmentHolder() {

    /** Signs in with a Google ID token (the backend checks [idToken] itself) and its claims: email, name, picture. */
    @Suppress("UNCHECKED_CAST")
    fun signInFromJson(json: JSONObject, idToken: String) {
        val email = json.optString("email")
        accountRepository.loginWithGoogle(
            idToken,
            email,
            json.optString("name"),
            json.optString("picture"),
            false,
        ).onEach(LoginCoroutine(this, email, null, null, null) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)
    }
}
