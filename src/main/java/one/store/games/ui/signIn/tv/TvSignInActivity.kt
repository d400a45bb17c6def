/*
 * Hosts the TV sign-in form: it binds the TV SignInViewModel, loads its config, wires click and
 * focus listeners, and steers D-pad focus between the email field, password field, divider and
 * sign-in button. handleSignInResult decodes a Google ID token payload into JSON the same way as
 * the phone sign-in screen and passes it with the raw token to the view model. It shows an error
 * and resets the UI on any failure or other credential type. openHome closes this screen and opens
 * either the TV home or the regular home, depending on the loaded config.
 */
package one.store.games.ui.signIn.tv

import listeners.FocusListener
import logging.ErrorReporter
import logging.Logger
import signin.ActivityClickListener
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.credentials.GetCredentialResponse
import app.ui.binding.SignInFormBinding
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import dagger.hilt.android.AndroidEntryPoint
import app.game.coroutines.ActivityInjector
import javax.inject.Inject
import one.store.games.R
import one.store.games.ui.home.host.HomeActivity
import one.store.games.ui.home.host.tv.TvHomeActivity
import org.json.JSONObject
import tvsignin.SignInScreen
import tvsignin.SignInViewModel
import app.ui2.HostActivity

@AndroidEntryPoint
class TvSignInActivity : HostActivity(), SignInScreen {
    override val contentLayoutId: Int
        get() = R.layout.activity_tv_sign_in

    private val viewModel: SignInViewModel by viewModels()

    @Inject
    @JvmField
    var isTv: Boolean = false

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 14))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mBinding as SignInFormBinding).viewModel = viewModel
        viewModel.attach(this)
        (mBinding as SignInFormBinding).executePendingBindings()
        // Loads the config that openHome later reads; while appConfig is still null, openHome
        // picks HomeActivity.
        viewModel.loadConfig()

        (mBinding as SignInFormBinding).divider.setOnClickListener(ActivityClickListener(this, 7))
        (mBinding as SignInFormBinding).signInButton.setOnFocusChangeListener(FocusListener(17))
        (mBinding as SignInFormBinding).divider.setOnFocusChangeListener(FocusListener(18))
    }

    companion object {
        /**
         * Lives in the companion and takes the activity as a parameter, reaching its private
         * viewModel through that instance.
         */
        fun handleSignInResult(
            activity: TvSignInActivity,
            result: GetCredentialResponse,
        ) {
            val credential = result.credential
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    val token = googleIdTokenCredential.idToken
                    val parts = token.split(".")
                    // For "aaa.bbb.ccc" the payload is "bbb"; with no dot the whole token is
                    // decoded, and the catch below handles it if that is not base64url JSON.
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

    /**
     * Only an explicit true from isTvCheckConfig picks TvHomeActivity; a null appConfig or a false
     * result both choose HomeActivity. finish() only marks this activity to close, so the
     * startActivity call below still runs from it.
     */
    fun openHome() {
        finish()
        if (viewModel.appConfig?.isTvCheckConfig() == true) {
            startActivity(Intent(this@TvSignInActivity, TvHomeActivity::class.java))
        } else {
            startActivity(HomeActivity.newIntent(this@TvSignInActivity))
        }
    }

    /**
     * Only key-down events are intercepted, and only while one of the named fields holds focus;
     * returning true consumes the event so the default focus search does not move focus elsewhere.
     * Key-ups, other keys and other focus states all go to super.dispatchKeyEvent.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                // D-pad Up: password -> email
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if ((mBinding as SignInFormBinding).passwordField.isFocused) {
                        (mBinding as SignInFormBinding).emailField.requestFocus()
                        return true
                    }
                }
                // D-pad Down: password -> sign-in
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if ((mBinding as SignInFormBinding).passwordField.isFocused) {
                        (mBinding as SignInFormBinding).signInButton.requestFocus()
                        return true
                    }
                }
                // D-pad Left: email or password -> divider
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Left moves to the divider from either text field, whereas Up and Down act
                    // only from the password field.
                    if ((mBinding as SignInFormBinding).emailField.isFocused || (mBinding as SignInFormBinding).passwordField.isFocused) {
                        (mBinding as SignInFormBinding).divider.requestFocus()
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
