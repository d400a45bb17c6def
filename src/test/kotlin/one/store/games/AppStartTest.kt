package one.store.games

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import one.store.games.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsFromTheManifestAndShowsTheSplash() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric must have created the manifest's Application class, not a default one.
        assertTrue(app is OneStoreGamesApp)
        // the native library's stand-in handed the client credentials to the Application's constructor
        assertEquals(System.getProperty("onestore.client.id"), OneStoreGamesApp.clientId)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher entry must resolve to SplashActivity.
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val icon = splash.findViewById<View>(R.id.splash_icon)
        val animation = splash.findViewById<View>(R.id.lottie_animation)
        // Both views start hidden and appear only when their timers run.
        assertEquals(View.INVISIBLE, icon.visibility)
        assertEquals(View.INVISIBLE, animation.visibility)
        // the icon fades in from 0.5 s, the animation shows at 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        // 3100 ms passes the 3 s mark by 100 ms, so both timers have run and the icon's fade-in
        // has begun.
        assertEquals(View.VISIBLE, icon.visibility)
        assertTrue(icon.alpha > 0f)
        assertEquals(View.VISIBLE, animation.visibility)
    }
}
