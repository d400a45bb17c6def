package one.store.games

import android.content.Context
import android.provider.Settings
import app.ui.binding.SignInBindingBase
import one.store.games.ui.signIn.SignInActivity
import one.store.games.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Starts the backend and lets the splash fetch the app token, as a launch does. */
fun startBackendWithAnAppToken(context: Context) {
    BackendServer.start()
    // A fixed ANDROID_ID, so the splash reports the same device on every run.
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    // The splash starts the next activity once it holds the token, and that start is what the test
    // waits for.
    runUntil(15) { shadowOf(splash).nextStartedActivity }
}

/** A new user of the backend, signed in by e-mail on the sign-in screen; answers the user's unique id. */
fun signInNewUser(email: String, password: String = "secret123"): String {
    val userId = BackendServer.start().addUser(email, password, "Player")
    signIn(email, password)
    return userId
}

/** A new user, subscribed through the backend replacement's own call until [expirySeconds] from now, signed in by e-mail. */
fun signInSubscribed(email: String, expirySeconds: Long) {
    val userId = BackendServer.start().addUser(email, "secret123", "Player")
    // The expiry is in epoch seconds. With 3600 it falls an hour after now.
    BackendServer.start().subscribe(userId, "1_month", System.currentTimeMillis() / 1000 + expirySeconds)
    signIn(email, "secret123")
}

/** Signs [email] in on the sign-in screen. */
private fun signIn(email: String, password: String) {
    val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    (signIn.mBinding as SignInBindingBase).run {
        mInputLayout.editText!!.setText(email)
        mPasswordLayout.editText!!.setText(password)
        mSubmitButton.performClick()
    }
    // The user is signed in once the sign-in screen finishes.
    runUntil(10) { signIn.isFinishing.takeIf { it } }
}
