package one.store.games

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.SignInBindingBase
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import one.store.games.data.remote.api.dto.AccessTokenResponse
import one.store.games.ui.profile.ProfileActivity
import one.store.games.ui.signIn.SignInActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.SessionStore

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    /** The backend runs and the app holds its app token (the splash gets it), as when the user opens sign-in. */
    @Before
    fun startBackendAndGetAppToken() {
        startBackendWithAnAppToken(app)
    }

    private fun signIn(email: String, password: String): SignInActivity {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // The cast gives access to the input layouts and buttons of the sign-in screen.
        val binding = activity.mBinding as SignInBindingBase
        binding.mInputLayout.editText!!.setText(email)
        binding.mPasswordLayout.editText!!.setText(password)
        binding.mSubmitButton.performClick()
        return activity
    }

    @Test
    fun eMailSignInStoresTheSessionAndGoesBack() {
        val activity = signIn("player@onestore.games", "password123")
        // Success finishes the activity. takeIf turns false into null, so the wait goes on until
        // it finishes.
        assertEquals(true, runUntil(10) { activity.isFinishing.takeIf { it } })
        val session = SessionStore(app)
        assertEquals("player@onestore.games", session.email)
        // The backend assigns the id, so only that it is non-empty is checked.
        assertTrue(session.userId.isNotEmpty())
        assertEquals(app.getString(R.string.sign_in_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongPasswordShowsTheBackendsMessage() {
        val activity = signIn("player@onestore.games", "wrong")
        val message = runUntil(10) { ShadowToast.getTextOfLatestToast() }
        assertEquals(app.getString(R.string.wrong_credentials), message)
        assertTrue(!activity.isFinishing)
        // A failed sign-in stores no session, so the user id stays empty.
        assertEquals("", SessionStore(app).userId)
    }

    @Test
    fun aLoginTheBackendAnswers401SaysItFailed() {
        // The app token the splash got is no longer the backend's (it ran out): the login is answered 401.
        SessionStore(app).accessTokenResponse = AccessTokenResponse("run-out-app-token", 3600)
        // The login goes out with the app token set above instead of the one the splash stored.
        val activity = signIn("player@onestore.games", "password123")
        // A 401 shows the generic error, not the wrong-credentials message.
        assertEquals(app.getString(R.string.something_went_wrong), runUntil(10) { ShadowToast.getTextOfLatestToast() })
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun anEmptyPasswordIsRefusedBeforeAnyCall() {
        val activity = signIn("player@onestore.games", "")
        // The block never answers non-null, so this waits out the whole span. A toast from any
        // call would be there by the checks below.
        runUntil(1) { null }
        val binding = activity.mBinding as SignInBindingBase
        assertEquals(app.getString(R.string.please_enter_password), binding.mPasswordLayout.error?.toString())
        // No toast at all, so no backend answer was shown.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun googleSignInSignsInWithTheDevicesGoogleAccount() {
        // Robolectric's platform credential service never answers: without it, Credential Manager takes the provider
        // that the manifest names (the sign-in stand-in), as a device without the platform service does.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // A Google-type account on the device. Its "name" user data is expected to become the
        // session name.
        val account = Account("gamer@gmail.com", "com.google")
        shadowOf(AccountManager.get(app)).addAccount(account)
        AccountManager.get(app).setUserData(account, "name", "Gamer")
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        (activity.mBinding as SignInBindingBase).mSignInButton.getChildAt(0).performClick()
        assertEquals(true, runUntil(10) { activity.isFinishing.takeIf { it } })
        assertEquals("gamer@gmail.com", SessionStore(app).email)
        assertEquals("Gamer", SessionStore(app).name)
    }

    private fun signedInProfile(): ProfileActivity {
        val signIn = signIn("player@onestore.games", "password123")
        runUntil(10) { signIn.isFinishing.takeIf { it } }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The plan text fills in after the profile loads. An empty text keeps the wait going.
        runUntil(10) { profile.findViewById<TextView>(R.id.plan_text).text.toString().takeIf { it.isNotEmpty() } }
        return profile
    }

    @Test
    fun theProfileShowsTheSignedInUser() {
        val profile = signedInProfile()
        fun text(id: Int) = profile.findViewById<TextView>(id).text.toString()
        assertEquals("player@onestore.games", text(R.id.email_text))
        assertEquals("Player One", text(R.id.name_text))
        // A user with no subscription is on the Free plan.
        assertEquals("Free", text(R.id.plan_text))
        // Only the shape is checked: a yyyy-MM-dd date followed by more text, since the date
        // depends on when the test runs.
        assertTrue(text(R.id.subscription_text).matches(Regex("\\d{4}-\\d{2}-\\d{2} .*")))
    }

    @Test
    fun signingOutFromTheProfileClearsTheSession() {
        val profile = signedInProfile()
        profile.findViewById<TextView>(R.id.logout_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Signing out asks for confirmation first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(true, runUntil(5) { profile.isFinishing.takeIf { it } })
        assertEquals("", SessionStore(app).userId)
        assertEquals("", SessionStore(app).email)
    }
}
