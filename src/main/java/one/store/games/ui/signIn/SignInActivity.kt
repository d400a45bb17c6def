/*
 * Hosts the sign-in form: it binds SignInViewModel, focuses the input field, toggles the soft
 * keyboard and hands sign-in button clicks to ActivityClickListener. handleSignInResult takes a
 * credential response, extracts the middle segment of a Google ID token, base64url-decodes it into
 * a JSON object and passes that object with the raw token to the view model. Any other credential
 * type, and any failure while reading, decoding or parsing the token, shows the sign-in error,
 * resets the UI, logs and reports the error.
 */
package one.store.games.ui.signIn

import logging.ErrorReporter
import logging.Logger
import signin.ActivityClickListener
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.credentials.GetCredentialResponse
import app.ui.binding.SignInBindingBase
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import dagger.hilt.android.AndroidEntryPoint
import app.game.coroutines.ActivityInjector
import javax.inject.Inject
import one.store.games.R
import org.json.JSONObject
import app.signin.SignInView
import app.signin.SignInViewModel
import app.ui2.HostActivity

@AndroidEntryPoint
class SignInActivity: HostActivity(), SignInView {

    /**
     * Kept as a public field so the lazy itself can be reached from outside; viewModel below
     * delegates to this same lazy, so both give one instance.
     */
    @JvmField
    val viewModelLazy = viewModels<SignInViewModel>()
    private val viewModel: SignInViewModel by viewModelLazy

    /** The "verification sent" dialog while it is shown (SignInBinding dismisses it). */
    @JvmField
    var dialog: DialogFragment? = null

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 13))
    }

    override val contentLayoutId: Int
        get() = R.layout.activity_sign_in

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mBinding as SignInBindingBase).viewModel = viewModel
        viewModel.attach(this)
        (mBinding as SignInBindingBase).executePendingBindings()
        (mBinding as SignInBindingBase).mInputLayout.requestFocus()

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY
        )

        (mBinding as SignInBindingBase).mSignInButton.setOnClickListener(ActivityClickListener(this, 6))
    }

    companion object {

        /**
         * Lives in the companion and takes the activity as a parameter, reaching its private
         * viewModel through that instance.
         */
        fun handleSignInResult(
            activity: SignInActivity,
            result: GetCredentialResponse
        ) {

            val credential = result.credential
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    val token = googleIdTokenCredential.idToken
                    // An ID token has the form header.payload.signature, so "aaa.bbb.ccc" yields
                    // payload "bbb"; a token with no dot falls back to decoding the whole string,
                    // which ends in the catch below if it is not base64url JSON.
                    val parts = token.split(".")
                    val payload = parts.getOrElse(1) { token }

                    // The ID token payload is base64url-encoded JSON
                    val decoded = Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING)
                    val json = String(decoded, Charsets.UTF_8)

                    val jsonObject = JSONObject(json)
                    activity.viewModel.signInFromJson(jsonObject, token)
                } catch (e: Exception) {
                    activity.showErrorMessage(R.string.sign_in_error)
                    activity.resetUi()
                    Logger.log("SignInActivity")
                    ErrorReporter.reportSignInError()
                }
            } else {
                activity.showErrorMessage(R.string.sign_in_error)
                activity.resetUi()
                Logger.log("SignInActivity")
                ErrorReporter.reportInvalidCredential()
            }
        }
    }
}
