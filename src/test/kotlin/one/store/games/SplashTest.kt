package one.store.games

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.test.core.app.ApplicationProvider
import api.state.ConsoleListResult
import app.home.HomeDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import one.store.games.data.remote.api.dto.AdvertisementDto
import one.store.games.data.remote.api.dto.AppConfig
import one.store.games.ui.home.host.HomeActivity
import one.store.games.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import session.SessionStore
import stubs.backend.BackendServer
import ui.splash.SplashConfigCollector

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    private val clientSecret = System.getProperty("onestore.client.secret")

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun restoreClientSecret() {
        // System.setProperty throws on a null value, so the property has to be set when the tests
        // run.
        System.setProperty("onestore.client.secret", clientSecret)
    }

    /** The intent of the next activity [activity] started, if any yet (what runUntil waits for). */
    private fun startedFrom(activity: Activity): () -> Intent? = { shadowOf(activity).nextStartedActivity }

    @Test
    fun onlineTheSplashGetsAnAppTokenAndOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = runUntil(15, startedFrom(splash))
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue(SessionStore(app).accessTokenResponse!!.accessToken.isNotEmpty())
    }

    @Test
    fun offlineAFreeUserGetsTheNoInternetDialogWhoseRetryGoesOnOnceTheNetworkIsBack() {
        // A null active network makes the device offline.
        connectivity.setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog is found by its tag. Null keeps the wait going.
        val dialog = runUntil(3) { splash.supportFragmentManager.findFragmentByTag("NoInternetDialog") as HomeDialogFragment? }
        assertNotNull(dialog)
        // Offline and on the free plan, the splash starts nothing.
        assertNull(shadowOf(splash).nextStartedActivity)

        // A connected Wi-Fi network is active again before retry is pressed.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        dialog!!.requireView().findViewById<View>(R.id.retry_button).performClick()
        assertEquals(HomeActivity::class.java.name, runUntil(15, startedFrom(splash))?.component?.className)
    }

    @Test
    fun offlineAPaidUserGoesStraightToHome() {
        // The 1_month plan tag makes the stored user a paying one, so the splash goes on without a
        // network.
        SessionStore(app).planTagName = "1_month"
        connectivity.setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, runUntil(3, startedFrom(splash))?.component?.className)
    }

    @Test
    fun aRefusedAppTokenShowsTheErrorAndStaysOnTheSplash() {
        // A wrong client secret makes the backend refuse the app token.
        System.setProperty("onestore.client.secret", "not-the-app's-secret")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val message = runUntil(6) { ShadowToast.getTextOfLatestToast() }
        assertEquals(app.getString(R.string.something_went_wrong), message)
        assertNull(shadowOf(splash).nextStartedActivity)
        // A refused token is never stored.
        assertTrue(SessionStore(app).accessTokenResponse == null)
    }

    @Test
    fun aFreeUserWhoseConfigHasNoAppOpenAdGoesOnToHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The fields are positional. The only advertisement is an interstitial, so the config has
        // no app-open ad.
        val config = AppConfig("android-config-133", false, true, false,
            listOf(AdvertisementDto("my_games_interstitial_1", "interstitial", "local/my_games_interstitial_1")))
        @Suppress("UNCHECKED_CAST")
        val collector = SplashConfigCollector(splash.viewModel, 0) as FlowCollector<Any>
        runBlocking { collector.emit(ConsoleListResult(config)) }
        // Read once without waiting: by the time emit returns, home has already been started.
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
