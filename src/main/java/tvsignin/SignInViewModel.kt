package tvsignin

import android.os.Handler
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import api.remote.AuthUseCases
import api.remote.ServiceGateway
import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadInProgress
import app.auth.AuthComponent
import app.auth.fetchAppConfig
import app.console.AccountRepository
import app.ui.binding.SignInFormBinding
import app.ui2.FragmentHolder
import util.DeviceUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import one.store.games.R
import one.store.games.data.remote.api.dto.AppConfig
import one.store.games.data.remote.api.dto.toAppConfig
import one.store.games.data.utils.GeneralErrorResponse
import one.store.games.data.utils.ValidationErrorResponse
import one.store.games.ui.signIn.tv.TvSignInActivity
import org.json.JSONObject

/** The TV sign-in screen: e-mail and password by D-pad, or Google; then TV Home or Home. */
class SignInViewModel(
    private val accountRepository: AccountRepository,
    @JvmField val repository: AuthComponent,
    private val gateway: ServiceGateway,
    private val useCases: AuthUseCases,
) : FragmentHolder() {

    /**
     * Must be set before first use; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var handler: Handler

    /** The backend's app config; tells whether TV Home or Home opens after sign-in. */
    var appConfig: AppConfig? = null

    fun loadConfig() {
        viewModelScope.launch {
            try {
                // A failed load is only logged, and appConfig keeps whatever it held before, null
                // if nothing has loaded.
                appConfig = fetchAppConfig(repository).toAppConfig()
            } catch (e: Exception) {
                Log.e("TvSignInViewModel", "app config not loaded", e)
            }
        }
    }

    /** The sign-in button: checks the form, then signs in with e-mail and password. */
    fun signIn(view: View) {
        // Returns quietly when no host is attached; a host that isn't a TvSignInActivity throws
        // ClassCastException.
        val activity = get() as TvSignInActivity? ?: return
        val binding = activity.binding as SignInFormBinding
        // The last attempt's errors are cleared first, so only this attempt's checks show.
        binding.emailField.error = null
        binding.passwordField.error = null
        // The e-mail is trimmed but the password is taken as typed, so its spaces count.
        val email = binding.emailField.text.toString().trim()
        val password = binding.passwordField.text.toString()
        // The checks run in order and only the first failure is shown; the request starts only
        // when all pass, and each tap launches its own collection.
        when {
            email.isEmpty() -> binding.emailField.error = activity.getString(R.string.please_enter_email)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> binding.emailField.error = activity.getString(R.string.invalid_email)
            password.isEmpty() -> binding.passwordField.error = activity.getString(R.string.please_enter_password)
            else -> repository.signIn(email, password, DeviceUtils.getAndroidId(activity), DeviceUtils.isTv(activity))
                .onEach { onSignInResult(it) }
                .launchIn(viewModelScope)
        }
    }

    /** Signs in with a Google ID token (the backend checks [idToken] itself) and its claims: email, name, picture. */
    fun signInFromJson(json: JSONObject, idToken: String) {
        // optString gives an empty string, not null, for a claim the JSON lacks.
        accountRepository.loginWithGoogle(
            idToken,
            json.optString("email"),
            json.optString("name"),
            json.optString("picture"),
            true,
        ).onEach { onSignInResult(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Runs for every value either sign-in flow emits; with no host attached the value is dropped.
     */
    private fun onSignInResult(result: Any?) {
        val activity = get() as TvSignInActivity? ?: return
        when (result) {
            is DownloadInProgress -> activity.showProgress()
            is ConsoleListResult -> {
                activity.hideProgress()
                activity.showMessage(R.string.sign_in_successfully)
                activity.openHome()
            }
            is DownloadError -> {
                activity.hideProgress()
                val error = result.error
                val binding = activity.binding as SignInFormBinding
                when {
                    // Checked before the error body, so invalid_grant wins over any field errors.
                    result.throwable == "invalid_grant" -> activity.showError(R.string.wrong_credentials)
                    // Only the "email" and "password" keys reach the form, each with the first
                    // message; other keys are dropped, and an empty list throws.
                    error is ValidationErrorResponse -> error.error?.forEach { (key, value) ->
                        if (key == "email") binding.emailField.error = value[0]
                        if (key == "password") binding.passwordField.error = value[0]
                    }
                    // A general error with a null message falls through to the generic text.
                    error is GeneralErrorResponse && error.error != null -> activity.showMessage(error.error)
                    else -> activity.showMessage(R.string.something_went_wrong)
                }
            }
        }
    }
}
