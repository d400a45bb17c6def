/*
 * Drives the sign-in screen by collecting the sign-in use case's flow in viewModelScope and
 * mapping each Resource onto calls to the attached SignInView. Loading shows a spinner. Success
 * hides it, shows a confirmation and finishes the screen. Error hides it and reports the failure
 * in one of several ways. Every view call is a safe call, so an emission that arrives with no view
 * attached changes nothing on screen.
 */
package one.store.games.ui.signIn

import android.os.Handler
import androidx.lifecycle.viewModelScope
import appconfig.GetAppConfigUseCase
import auth.RegisterUserFromSocialUseCase
import auth.SignInUserUseCase
import auth.SignUpUserUseCase
import base.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.store.games.R
import one.store.games.data.remote.api.dto.AppConfig
import one.store.games.data.utils.GeneralErrorResponse
import one.store.games.data.utils.ValidationErrorResponse
import signinscreen.SignInView
import utils.Resource

class SignInViewModel(
    private val registerUserFromSocialUseCase: RegisterUserFromSocialUseCase,
    private val signInUserUseCase: SignInUserUseCase,
    private val signUpUserUseCase: SignUpUserUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase
) : BaseViewModel<SignInView>() {

    lateinit var handler: Handler
    lateinit var appConfig: AppConfig

    /**
     * Nothing here checks the arguments; they go straight to the use case, and each emission is
     * handled below.
     */
    fun onSignInSubmit(email: String?, password: String?, token: String?) {
        signInUserUseCase(email, password, token).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    view?.showLoading()
                }
                is Resource.Success -> {
                    view?.apply {
                        hideLoading()
                        showMessage(R.string.sign_in_successfully)
                        finish()
                    }
                }
                is Resource.Error -> {
                    view?.apply {
                        hideLoading()
                        // An invalid_grant code wins over any error body, and return@onEach ends
                        // only this emission's handling, so collection continues.
                        if (result.code == "invalid_grant") {
                            showError(R.string.wrong_credentials)
                            return@onEach
                        }
                        when (val error = result.error) {
                            is ValidationErrorResponse -> {
                                // A null or empty field map shows nothing. Only each field's first
                                // message is shown and other keys are ignored; e.g. {"email":
                                // ["taken", "too long"]} shows just "taken".
                                error.error?.takeIf { it.isNotEmpty() }?.let {
                                    for ((key, value) in it) {
                                        if (key == "email") {
                                            ih.a_2.a.j("SignInViewModel")
                                            ih.a_2.a.a("onSignInSubmit: email error => %s", value[0])
                                            showEmailError(value[0])
                                        }
                                        if (key == "password") {
                                            showPasswordError(value[0])
                                        }
                                    }
                                }
                            }
                            is GeneralErrorResponse -> {
                                error.error?.let { showErrors(it) }
                            }
                            else -> {
                                // Any other error type, including a null error, falls to the
                                // generic message.
                                showMessage(R.string.something_went_wrong)
                            }
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
