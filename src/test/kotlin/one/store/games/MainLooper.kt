package one.store.games

import android.os.Looper
import app.ui.binding.SignInBindingBase
import di.AppComponent
import one.store.games.lib.library.db.RetrogradeDatabase
import one.store.games.ui.signIn.SignInActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** Runs the main looper 100 ms at a time, for up to [seconds], until [next] gives a value (the backend answers on its own threads). */
fun <T> runUntil(seconds: Int, next: () -> T?): T? {
    repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        next()?.let { return it }
        Thread.sleep(20)
    }
    return null
}

/** A new user, subscribed through the backend replacement's own call until [expirySeconds] from now, signed in by e-mail. */
fun signInSubscribed(email: String, expirySeconds: Long) {
    val userId = BackendServer.start().addUser(email, "secret123", "Player")
    BackendServer.start().subscribe(userId, "1_month", System.currentTimeMillis() / 1000 + expirySeconds)
    val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    (signIn.mBinding as SignInBindingBase).run {
        mInputLayout.editText!!.setText(email)
        mPasswordLayout.editText!!.setText("secret123")
        mSubmitButton.performClick()
    }
    runUntil(10) { signIn.isFinishing.takeIf { it } }
}

/** The app's library database. */
fun OneStoreGamesApp.libraryDatabase() = (generatedComponent() as AppComponent).retrogradeDatabase.get() as RetrogradeDatabase
