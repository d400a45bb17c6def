package one.store.games

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.GameDetailBindingBase
import app.ui.binding.ProfileSectionBinding
import one.store.games.data.remote.api.dto.AccessTokenResponse
import one.store.games.data.remote.api.dto.Console
import one.store.games.data.remote.api.dto.Game
import one.store.games.ui.games.mobile.feature.games.GamesFragment
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import one.store.games.ui.games.mobile.feature.games.tv.TvGamesActivity
import one.store.games.ui.guide.GuideActivity
import one.store.games.ui.home.downloads.FragmentDownloads
import one.store.games.ui.home.host.HomeActivity
import one.store.games.ui.home.host.tv.TvHomeActivity
import one.store.games.ui.plans.PlansActivity
import one.store.games.ui.profile.ProfileActivity
import one.store.games.ui.signIn.tv.TvSignInActivity
import one.store.games.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration
import kotlinx.coroutines.runBlocking

/** TV Home (TvHomeActivity, and TvHomeFragment in HomeActivity) and a console's TV screen, moved through by the D-pad. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvHomeTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    /** What the splash opens on this TV. */
    private lateinit var splashNext: Intent

    @Before
    fun startOnATelevision() {
        BackendServer.start()
        // A fixed ANDROID_ID, so every run presents the same device.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-tv")
        // Both this and the class qualifiers are in place before the splash decides what to open.
        app.asTelevision()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Kept as the intent TvHomeActivity is built with in tvHome(). The !! fails setup if the
        // splash started nothing within 15 s.
        splashNext = runUntil(15) { shadowOf(splash).nextStartedActivity }!!
    }

    private fun tvHome(): TvHomeActivity =
        Robolectric.buildActivity(TvHomeActivity::class.java, splashNext).setup().windowFocusChanged(true).get()

    private fun homeOnTheTv(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().windowFocusChanged(true).get()

    /**
     * focusedChild is a direct child of the list, so this is the adapter position of the row
     * holding focus. It is null when no row has focus.
     */
    private fun RecyclerView.focusedPosition() = focusedChild?.let(::getChildAdapterPosition)

    @Test
    fun theTvHomeListsTheBackendsConsolesAndADpadPressOpensOnesGames() {
        signInSubscribed("tv-home@onestore.games", expirySeconds = 3600)
        assertEquals(TvHomeActivity::class.java.name, splashNext.component?.className)
        val home = tvHome()
        val list = home.findViewById<RecyclerView>(R.id.carousel_list)
        // childCount counts laid-out rows only. The titles below are read from those children, so
        // all four must be laid out.
        runUntil(10) { list.childCount.takeIf { it == 4 } }
        assertEquals(listOf("Nintendo Entertainment System", "Super Nintendo", "Game Boy Advance", "Sega Mega Drive"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.console_title).text.toString() })
        home.press(KeyEvent.KEYCODE_DPAD_DOWN) // from the profile tile down to the consoles
        // The landing row is not fixed by the test. For example, landing on 2 means LEFT must
        // reach 1 and consoleList[1] is expected.
        val below = list.focusedPosition()!!
        home.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(below - 1, list.focusedPosition())
        home.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(TvGamesActivity::class.java.name, next?.component?.className)
        // Checked against the activity's own list at the focused index, so the extra must be the
        // console under focus.
        assertEquals(home.consoleList!![below - 1], next.getParcelableExtra<Console>("one.store.games.GAME"))
    }

    @Test
    fun signedOutAConsoleAsksForTheTvSignIn() {
        // The splash's app token is no user's: a console's games need a signed-in user.
        val home = tvHome()
        val list = home.findViewById<RecyclerView>(R.id.carousel_list)
        runUntil(10) { list.childCount.takeIf { it == 4 } }
        // The keys are pressed in order: down to a console, then select it.
        home.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(TvSignInActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        assertEquals(app.getString(R.string.login_required), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun whenTheBackendRefusesTheSessionTheTvHomeSaysSo() {
        // A token the backend does not know, saved just now: the app keeps it, the backend answers 401.
        SessionStore(app).run {
            accessTokenResponse = AccessTokenResponse("revoked", 3600)
            lastTokenTime = System.currentTimeMillis()
        }
        val home = tvHome()
        val message = app.getString(R.string.err_something_wrong)
        // Waits for this exact message, because an earlier toast may be showing another text.
        assertEquals(message, runUntil(10) { ShadowToast.getTextOfLatestToast()?.takeIf { it == message } })
        // The adapter exists but holds no consoles after the refusal.
        assertEquals(0, home.findViewById<RecyclerView>(R.id.carousel_list).adapter!!.itemCount)
    }

    @Test
    fun inTheHomeScreenTheDpadMovesAlongTheConsolesAndOpensOnesGames() {
        signInSubscribed("tv-home-fragment@onestore.games", expirySeconds = 3600)
        val home = homeOnTheTv()
        val list = home.findViewById<RecyclerView>(R.id.carousel_list)
        // The first console takes the focus once the consoles are there.
        assertEquals(0, runUntil(10) { list.focusedPosition() })
        home.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(1, list.focusedPosition())
        home.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(GamesActivity::class.java.name, next?.component?.className)
        assertEquals("CONSOLE", next.getStringExtra("one.store.games.To_Open_Key"))
        assertEquals("Super Nintendo", next.getParcelableExtra<Console>("one.store.games.GAME")?.name)
    }

    @Test
    fun eachTileOfTheTvHomeOpensItsScreen() {
        val home = homeOnTheTv()
        // Waits until a console holds focus, so that initial focus cannot move away from the tiles
        // requested below.
        runUntil(10) { home.findViewById<RecyclerView>(R.id.carousel_list).focusedChild }
        fun pressOn(tile: Int) {
            // requestFocus is false for a tile that is hidden or not focusable. Asserting it here
            // makes a missed focus fail at the tile, not at the start check.
            assertTrue(home.findViewById<View>(tile).requestFocus())
            home.press(KeyEvent.KEYCODE_DPAD_CENTER)
        }
        val screens = listOf(
            R.id.plans_tile to PlansActivity::class.java, R.id.guide_tile to GuideActivity::class.java,
            R.id.profile_tile to ProfileActivity::class.java,
        )
        for ((tile, screen) in screens) {
            pressOn(tile)
            // nextStartedActivity removes the intent it returns, so each pass sees only its own
            // tile's start.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
        for ((tile, key) in listOf(R.id.my_games_card to "MY_GAMES", R.id.favourites_card to "FAV")) {
            pressOn(tile)
            val next = shadowOf(home).nextStartedActivity
            assertEquals(GamesActivity::class.java.name, next?.component?.className)
            assertEquals(key, next.getStringExtra("one.store.games.To_Open_Key"))
        }
        // The header (destination R.id.search) and the downloads tile open the downloads list.
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        for (tile in listOf(R.id.search_tile, R.id.downloads_tile)) {
            pressOn(tile)
            // The block never gives a value, so this lets a full second pass for the navigation to
            // settle.
            runUntil(1) { null }
            assertEquals(FragmentDownloads::class.java, host.childFragmentManager.fragments.last()::class.java)
            // Back to the start destination, so the next tile navigates from the same place.
            home.navController.popBackStack()
            runUntil(1) { null }
        }
    }

    @Test
    fun offlineThePlansAndProfileTilesSayToCheckTheConnection() {
        val home = homeOnTheTv()
        runUntil(10) { home.findViewById<RecyclerView>(R.id.carousel_list).focusedChild }
        // The network goes off only after the home has loaded, so only the tiles' own checks meet
        // it.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        for (tile in listOf(R.id.plans_tile, R.id.profile_tile)) {
            // Cleared so the toast read below belongs to this tile.
            ShadowToast.reset()
            assertTrue(home.findViewById<View>(tile).requestFocus())
            home.press(KeyEvent.KEYCODE_DPAD_CENTER)
            assertNull(shadowOf(home).nextStartedActivity)
            assertEquals(app.getString(R.string.err_activity_busy), ShadowToast.getTextOfLatestToast())
        }
    }

    private fun gamesOf(intent: Intent): GamesFragment {
        val activity = Robolectric.buildActivity(GamesActivity::class.java, intent).setup().windowFocusChanged(true).get()
        // The games screen is the first fragment of the nav host.
        return activity.supportFragmentManager.findFragmentById(R.id.games_nav_host)!!
            .childFragmentManager.fragments.first() as GamesFragment
    }

    @Test
    fun aConsolesTvScreenShowsItsNameAndItsButtonOpensItsGames() {
        val console = Console(1L, "nes", "Nintendo Entertainment System", "", "nes", "", "nes", true)
        val screen = Robolectric.buildActivity(TvGamesActivity::class.java,
            Intent(app, TvGamesActivity::class.java).putExtra("one.store.games.GAME", console)).setup().windowFocusChanged(true).get()
        val binding = screen.binding as ProfileSectionBinding
        assertEquals("Nintendo Entertainment System", binding.titleText.text.toString())
        assertTrue(binding.actionButton.isFocused)
        screen.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Pressing shows a loading dialog first. The games screen starts only after it closes, so
        // nothing has started yet.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertNull(shadowOf(screen).nextStartedActivity)
        // Three seconds of looper time closes the dialog and starts the games screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(loading.isShowing)
        val games = gamesOf(shadowOf(screen).nextStartedActivity!!)
        // Waits until the pager holds items, since an empty snapshot means the backend has not
        // answered yet.
        val names = runUntil(10) { games.pager.snapshot().items.map(Game::name).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Nintendo Entertainment System Game 1", "Nintendo Entertainment System Game 2"), names)
        // Back by the content: the back tile.
        assertTrue(binding.contentLayout.requestFocus())
        screen.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anEmptyMyGamesOnTheTvTakesTheRemotesPresses() {
        val intent = Intent(app, GamesActivity::class.java).putExtra("one.store.games.To_Open_Key", "MY_GAMES")
        val activity = Robolectric.buildActivity(GamesActivity::class.java, intent).setup().windowFocusChanged(true).get()
        // Lets the empty My Games state settle before the back button takes focus.
        runUntil(1) { null }
        assertTrue(activity.findViewById<View>(R.id.back_button).requestFocus())
        activity.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onTheTvGamesListTheStarShowsAFavourite() {
        signInSubscribed("tv-favourite@onestore.games", expirySeconds = 3600)
        val console = Console(1L, "nes", "Nintendo Entertainment System", "", "nes", "", "nes", true)
        val games = gamesOf(GamesActivity.intentFor(app, console))
        val list = games.requireView().findViewById<RecyclerView>(R.id.games_carousel)
        val card = runUntil(10) { list.getChildAt(0) }!!.findViewById<View>(R.id.game_card)
        card.performClick()
        runUntil(1) { null }
        // The TV layout's favourite is the star (its binding has no bottom bar).
        val star = (games.viewDataBinding as GameDetailBindingBase).iconView
        star.performClick()
        val library = app.libraryDatabase().gameDao()
        // The DAO call suspends, so runBlocking is needed. takeIf { it } turns false into null so
        // the wait goes on until the flag is stored.
        assertEquals(true, runUntil(10) { runBlocking { library.findByUniqueId("nes-game-1") }?.isFavorite?.takeIf { it } })
        card.performClick() // selected again, the library tells it is a favourite
        assertEquals(true, runUntil(10) { star.isSelected.takeIf { it } })
    }
}
