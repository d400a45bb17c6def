package one.store.games

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ClipboardManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import api.state.ConsoleListResult
import app.ui.binding.SignInFormBinding
import util.DeviceUtils
import one.store.games.data.remote.api.dto.User
import one.store.games.ui.home.host.tv.TvHomeActivity
import one.store.games.ui.profile.ProfileActivity
import one.store.games.ui.signIn.tv.TvSignInActivity
import one.store.games.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.SessionStore
import stubs.backend.BackendServer

/** Sign-in and profile on a television: the D-pad form, then the TV profile with the games credentials. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvSignInTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    @Before
    fun startBackendAndGetAppToken() {
        BackendServer.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-tv")
        app.asTelevision()
        assertTrue(DeviceUtils.isTv(app))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runUntil(15) { shadowOf(splash).nextStartedActivity }
    }

    /** Types [text] on the remote's keyboard into the focused field. */
    private fun TvSignInActivity.type(text: String) {
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())!!.forEach {
            window.injectInputEvent(it)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signInByDpad(email: String, password: String): TvSignInActivity {
        val activity = Robolectric.buildActivity(TvSignInActivity::class.java).setup().windowFocusChanged(true).get()
        val form = activity.mBinding as SignInFormBinding
        assertTrue(form.emailField.isFocused)
        activity.type(email)
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN)
        activity.type(password)
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(form.signInButton.isFocused)
        activity.press(KeyEvent.KEYCODE_DPAD_CENTER)
        return activity
    }

    @Test
    fun signingInByDpadStoresTheSessionAndOpensTheTvHome() {
        val activity = signInByDpad("player@onestore.games", "password123")
        val next = runUntil(10) { shadowOf(activity).nextStartedActivity }
        // The backend replacement's app config has the TV flag (is_tv_check): TV Home opens.
        assertEquals(TvHomeActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
        assertEquals("player@onestore.games", SessionStore(app).email)
        assertEquals(app.getString(R.string.sign_in_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeAnyCallAndUpGoesBackToIt() {
        val activity = signInByDpad("player.onestore.games", "password123")
        runUntil(1) { null }
        val form = activity.mBinding as SignInFormBinding
        assertEquals(app.getString(R.string.invalid_email), form.emailField.error?.toString())
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", SessionStore(app).userId)
        activity.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(form.passwordField.isFocused)
        activity.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(form.emailField.isFocused)
    }

    @Test
    fun googleSignInOnTheTvOpensTheTvHome() {
        // On a TV (leanback), Credential Manager takes the provider the manifest names (the sign-in stand-in) directly.
        shadowOf(AccountManager.get(app)).addAccount(Account("viewer@gmail.com", "com.google"))
        val activity = Robolectric.buildActivity(TvSignInActivity::class.java).setup().get()
        ((activity.mBinding as SignInFormBinding).divider as ViewGroup).getChildAt(0).performClick()
        val next = runUntil(10) { shadowOf(activity).nextStartedActivity }
        assertEquals(TvHomeActivity::class.java.name, next?.component?.className)
        assertEquals("viewer@gmail.com", SessionStore(app).email)
    }

    private fun signedInTvProfile(): ProfileActivity {
        val signIn = signInByDpad("player@onestore.games", "password123")
        runUntil(10) { shadowOf(signIn).nextStartedActivity }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        runUntil(10) { profile.findViewById<TextView>(R.id.plan_text).text.toString().takeIf { it.isNotEmpty() } }
        return profile
    }

    @Test
    fun theTvProfileShowsTheGamesCredentialsAndCopiesThem() {
        val profile = signedInTvProfile()
        fun text(id: Int) = profile.findViewById<TextView>(id).text.toString()
        assertEquals("player@onestore.games", text(R.id.email_text))
        // The games credentials as the backend replacement makes them for the seeded user.
        assertEquals("player", text(R.id.games_username_text))
        val password = text(R.id.games_password_text)
        assertEquals(Integer.toHexString("player@onestore.games".hashCode()), password)

        profile.findViewById<View>(R.id.copy_credentials_button).performClick()
        runUntil(1) { null }
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("player\$\$$password", clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.credentials_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun copyingTheCredentialsOfAUserWithAGamesNameButNoGamesPasswordCopiesNothing() {
        val profile = signedInTvProfile()
        profile.viewModel.updateUserDetails(ConsoleListResult(User("u-1", "player@onestore.games", "Player One",
            null, null, null, null, true, "player", null, null, null, null, null)))
        profile.findViewById<View>(R.id.copy_credentials_button).performClick()
        runUntil(1) { null }
        assertNull(app.getSystemService(ClipboardManager::class.java).primaryClip)
    }

    @Test
    fun signingOutOnTheTvClearsTheSessionWithoutADialog() {
        val profile = signedInTvProfile()
        assertEquals("player@onestore.games", SessionStore(app).email)
        profile.findViewById<TextView>(R.id.logout_button).performClick()
        assertEquals(true, runUntil(5) { profile.isFinishing.takeIf { it } })
        assertEquals(app.getString(R.string.successfully_signing_out), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it is AlertDialog })
        assertEquals("", SessionStore(app).userId)
        assertEquals("", SessionStore(app).email)
    }
}
