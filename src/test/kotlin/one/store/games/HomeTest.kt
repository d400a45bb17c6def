package one.store.games

import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.download.DownloadRepository
import app.ui.binding.SignInBindingBase
import catalog.DownloadItem
import kotlinx.coroutines.runBlocking
import one.store.games.data.remote.api.dto.Console
import one.store.games.ui.home.HomeFragment
import one.store.games.ui.home.downloads.FragmentDownloads
import one.store.games.ui.home.host.HomeActivity
import one.store.games.ui.signIn.SignInActivity
import one.store.games.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.SessionStore
import stubs.backend.BackendServer

/**
 * Home screen tests against the local backend, each starting from a launch that has fetched the
 * app token.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    /** Starts the backend and lets the splash fetch the app token, as a launch does. */
    @Before
    fun startBackendWithAnAppToken() {
        BackendServer.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash starting its next screen marks the token as fetched. A timeout is not checked
        // here, so later steps would fail instead.
        runUntil(15) { shadowOf(splash).nextStartedActivity }
    }

    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // HomeFragment is the first child of the nav host; the `!!` fails if the nav host is
        // absent.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as HomeFragment
    }

    private fun carousel(home: HomeFragment): RecyclerView = home.requireView().findViewById(R.id.carousel_list)

    @Test
    fun theHomeScreenShowsTheBackendsConsolesAfterAllGames() {
        val home = home()
        // A count of 1 is only the "All Games" entry, so this waits until the backend's consoles
        // are added (5 here).
        val count = runUntil(10) { carousel(home).adapter?.itemCount?.takeIf { it > 1 } }
        val names = home.consoles.map(Console::name)
        assertEquals(listOf("All Games", "Nintendo Entertainment System", "Super Nintendo", "Game Boy Advance",
            "Sega Mega Drive"), names)
        assertEquals(names.size, count)
    }

    @Test
    fun aTapWhileSignedOutOpensSignInWithTheMessage() {
        val home = home()
        runUntil(10) { home.consoles.takeIf { it.size > 1 } }
        // Index 0 is "All Games", so index 1 is the first backend console. Signed out, the tap
        // must start SignInActivity and toast the message.
        home.onConsoleSelected(home.consoles[1])
        assertEquals(SignInActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity?.component?.className)
        assertEquals(app.getString(R.string.error_must_be_signed_in), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theBadgeCountsThePendingDownloads() {
        val home = home()
        val badge = home.viewDataBinding.subtitleText
        runBlocking {
            val downloads = DownloadRepository(home.viewModel.observeBannerUseCase.authDataSource.database)
            // Two rows, "game-0" and "game-1", so the badge should read "2".
            repeat(2) { downloads.insert(DownloadItem(0, "game-$it", "Game $it", false, false, "nes", 0, 0)) }
        }
        // The badge is refreshed on this local broadcast, not on the inserts themselves.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("one.store.games.Indexing_Done"))
        assertEquals("2", runUntil(5) { badge.text?.toString()?.takeIf { it == "2" } })
    }

    @Test
    fun theDownloadsShortcutAndTheCountOpenTheDownloadsList() {
        // Each tile gets a fresh home, because the first click navigates away from it.
        for (tile in listOf<(HomeFragment) -> View>({ it.viewDataBinding.overlayView }, { it.viewDataBinding.subtitleText })) {
            val home = home()
            val activity = home.requireActivity()
            tile(home).performClick()
            // Always returns null, so this only runs the main looper for about 1 s to let the
            // navigation commit.
            runUntil(1) { null }
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            // The screen just opened is the last child of the nav host.
            assertEquals(FragmentDownloads::class.java, host.childFragmentManager.fragments.last()::class.java)
        }
    }

    @Test
    fun whenTheNetworkComesBackTheHomeSyncsTheSignedInUser() {
        val userId = BackendServer.start().addUser("home@onestore.games", "secret123", "Home Player")
        // A fixed ANDROID_ID gives the sign-in the same device value each run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        (signIn.mBinding as SignInBindingBase).run {
            mInputLayout.editText!!.setText("home@onestore.games")
            mPasswordLayout.editText!!.setText("secret123")
            mSubmitButton.performClick()
        }
        // The sign-in screen finishing marks the sign-in as done.
        runUntil(10) { signIn.isFinishing.takeIf { it } }
        val home = home()
        runUntil(10) { home.consoles.takeIf { it.size > 1 } }
        // The plan is added only after home has synced, with an expiry one hour ahead in epoch
        // seconds (millis / 1000 + 3600). The session can then only learn it through the
        // network-return sync.
        BackendServer.start().subscribe(userId, "1_month", System.currentTimeMillis() / 1000 + 3600)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Fires onAvailable on every registered callback with the active network, as a reconnect
        // would.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // A new SessionStore on each poll reads the stored value rather than a cached one.
        assertEquals("1_month", runUntil(10) { SessionStore(app).planTagName.takeIf { it == "1_month" } })
    }
}
