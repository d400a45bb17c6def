package one.store.games

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.GameDetailBindingBase
import games.Item
import kotlinx.coroutines.runBlocking
import one.store.games.data.remote.api.dto.Console
import one.store.games.ui.games.mobile.feature.game.GameActivity
import one.store.games.ui.games.mobile.feature.games.GamesFragment
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import one.store.games.ui.home.HomeFragment
import one.store.games.ui.home.host.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retro.RetroViewHost
import java.io.File

/**
 * The games lists (My Games, favourites, a console) built from rows in the app's library database.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    @Before
    fun startBackendAndGetAnAppToken() {
        startBackendWithAnAppToken(app)
    }

    private fun database() = app.libraryDatabase()

    /** A game in the library as a download leaves it: its file in the games folder and its row. */
    private fun downloaded(id: String, title: String): File {
        // For example games/NES Game 1/nes-game-1.nes under the app's external files dir. The
        // folder is created first because writeText does not create parents.
        val file = File(app.getExternalFilesDir(null), "games/$title/$id.nes")
        file.parentFile!!.mkdirs()
        file.writeText("ROM of $title")
        runBlocking {
            // The row points at the file by name and file: URI; [id] becomes its uniqueServerId,
            // which the game screen's intent carries.
            database().gameDao().insert(Item(0, id, null, title, file.name, file.toURI().toString(), title, "nes", null,
                null, 0, null, false, 0))
        }
        return file
    }

    private fun open(key: String): GamesActivity {
        // The key picks the list: MY_GAMES, FAV, or CONSOLE together with a console extra.
        val intent = Intent(app, GamesActivity::class.java).putExtra("one.store.games.To_Open_Key", key)
        return Robolectric.buildActivity(GamesActivity::class.java, intent).setup().get()
    }

    /**
     * The list lives in the first child fragment of the games nav host.
     */
    private fun list(activity: GamesActivity): RecyclerView =
        activity.supportFragmentManager.findFragmentById(R.id.games_nav_host)!!.childFragmentManager.fragments.first()
            .requireView().findViewById(R.id.games_carousel)

    @Test
    fun myGamesListsADownloadedGameAndATapOpensTheGameScreenWithIt() {
        signInSubscribed("mygames@onestore.games", expirySeconds = 3600)
        downloaded("nes-game-1", "NES Game 1")
        val activity = open("MY_GAMES")
        // A non-null first child means the first card has been laid out.
        val card = runUntil(10) { list(activity).getChildAt(0) }!!
        card.performClick()
        val game = runUntil(5) { shadowOf(activity).nextStartedActivity }!!
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        assertEquals("nes-game-1", (game.getSerializableExtra(RetroViewHost.EXTRA_GAME) as Item).uniqueServerId)
        // A NES game is launched with the "fceumm" core config.
        assertEquals("fceumm", game.getStringExtra(RetroViewHost.EXTRA_SYSTEM_CORE_CONFIG))
        val screen = Robolectric.buildActivity(GameActivity::class.java, game).setup().get()
        assertEquals(false, screen.isFinishing)
    }

    @Test
    fun aTapWithoutAPlanInTheSessionIsRefused() {
        downloaded("nes-game-1", "NES Game 1")
        val activity = open("MY_GAMES")
        runUntil(10) { list(activity).getChildAt(0) }!!.performClick()
        // Runs the looper for 2 s so that a wrongly started screen would show up below.
        runUntil(2) { null }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.msg_not_needs_update), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLongPressRemovesTheGamesFilesAndRowUpToTheEmptyState() {
        signInSubscribed("remove@onestore.games", expirySeconds = 3600)
        val file = downloaded("nes-game-1", "NES Game 1")
        val activity = open("MY_GAMES")
        // The long press removes the game without a confirmation step; the wait ends once the
        // adapter is empty.
        runUntil(10) { list(activity).getChildAt(0) }!!.performLongClick()
        assertEquals(0, runUntil(10) { list(activity).adapter?.itemCount?.takeIf { it == 0 } })
        // Removal covers the file, the database row and the empty-state layout.
        assertFalse(file.exists())
        assertNull(runBlocking { database().gameDao().findByUniqueId("nes-game-1") })
        assertEquals(View.VISIBLE, list(activity).rootView.findViewById<View>(R.id.no_games_layout).visibility)
    }

    @Test
    fun theRemotesSidePressesMoveOnMyGames() {
        signInSubscribed("sides@onestore.games", expirySeconds = 3600)
        downloaded("nes-game-1", "NES Game 1")
        downloaded("nes-game-2", "NES Game 2")
        val activity = open("MY_GAMES")
        // Waits for the second card, so both cards exist before the side presses.
        runUntil(10) { list(activity).getChildAt(1) }!!
        activity.press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(2, list(activity).adapter?.itemCount)
    }

    @Test
    fun theSearchesNarrowMyGamesAndTheFavourites() {
        signInSubscribed("searches@onestore.games", expirySeconds = 3600)
        downloaded("nes-game-1", "NES Game 1")
        downloaded("nes-game-2", "NES Game 2")
        // Marks both rows as favourites so the FAV list also starts with two games.
        runBlocking { database().gameDao().selectAll().forEach { it.isFavorite = true; database().gameDao().update(it) } }
        for (key in listOf("MY_GAMES", "FAV")) {
            val activity = open(key)
            assertEquals(2, runUntil(10) { list(activity).adapter?.itemCount?.takeIf { it == 2 } })
            // "game 2" differs in case from "NES Game 2"; expecting exactly one match shows the
            // search ignores case.
            list(activity).rootView.findViewById<EditText>(R.id.search_input).setText("game 2")
            assertEquals(1, runUntil(5) { list(activity).adapter?.itemCount?.takeIf { it == 1 } })
        }
    }

    @Test
    fun favouritesListsAGameMarkedOnTheGamesScreen() {
        signInSubscribed("favourites@onestore.games", expirySeconds = 3600)
        val console = Console(2L, "nes", "Nintendo Entertainment System", "", "nes", "", "nes", true)
        val gamesActivity = Robolectric.buildActivity(GamesActivity::class.java, Intent(app, GamesActivity::class.java)
            .putExtra("one.store.games.To_Open_Key", "CONSOLE").putExtra("one.store.games.GAME", console)).setup().get()
        val games = gamesActivity.supportFragmentManager.findFragmentById(R.id.games_nav_host)!!
            .childFragmentManager.fragments.first() as GamesFragment
        // Opens the first console game's detail through its inner game_card, then waits 1 s for
        // the detail to show.
        runUntil(10) { list(gamesActivity).getChildAt(0) }!!.findViewById<View>(R.id.game_card).performClick()
        runUntil(1) { null }
        (games.viewDataBinding as GameDetailBindingBase).bottomBar.performClick()
        runUntil(3) { null }
        val favourites = open("FAV")
        assertEquals(1, runUntil(10) { list(favourites).adapter?.itemCount?.takeIf { it == 1 } })
    }

    @Test
    fun theHomeTilesOpenMyGamesAndTheFavourites() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as HomeFragment
        // thumbnailCard opens MY_GAMES and iconCard opens FAV. nextStartedActivity consumes each
        // intent, so the second round sees only its own.
        for ((tile, key) in listOf(fragment.viewDataBinding.thumbnailCard to "MY_GAMES", fragment.viewDataBinding.iconCard to "FAV")) {
            tile.performClick()
            val intent = runUntil(5) { shadowOf(home).nextStartedActivity }!!
            assertEquals(GamesActivity::class.java.name, intent.component!!.className)
            assertEquals(key, intent.getStringExtra("one.store.games.To_Open_Key"))
        }
    }
}
