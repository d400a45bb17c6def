package one.store.games

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.preference.PreferenceManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import catalog.DownloadItem
import java.util.concurrent.TimeUnit
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork
import one.store.games.ui.games.mobile.feature.games.works.GameDownloadReceiver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.download.DownloadRepository
import app.files.PendingUseCase
import stubs.backend.BackendServer
import app.ui.binding.GameDetailBindingBase
import kotlinx.coroutines.runBlocking
import one.store.games.data.remote.api.dto.Console
import one.store.games.ui.games.mobile.feature.games.GamesFragment
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import one.store.games.ui.home.downloads.FragmentDownloads
import one.store.games.ui.home.host.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GamesTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    /** WorkManager's test driver with the app's worker factory: the works run as WorkManager runs them, on this app. */
    @Before
    fun startBackendAndGetAnAppToken() {
        // SynchronousExecutor runs each work on the thread that enqueues it, and the factory is
        // the app's own, so the works get the app's dependencies.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        startBackendWithAnAppToken(app)
    }

    /** The games screen of [console], the NES unless told, as the home opens it. */
    private fun gamesOf(console: Console = Console(2L, "nes", "Nintendo Entertainment System", "", "nes", "", "nes", true)): GamesFragment {
        val intent = Intent(app, GamesActivity::class.java)
            .putExtra("one.store.games.To_Open_Key", "CONSOLE")
            .putExtra("one.store.games.GAME", console)
        val activity = Robolectric.buildActivity(GamesActivity::class.java, intent).setup().get()
        // The games fragment is the first child of the nav host, its start destination.
        return activity.supportFragmentManager.findFragmentById(R.id.games_nav_host)!!
            .childFragmentManager.fragments.first() as GamesFragment
    }

    private fun list(games: GamesFragment) = games.requireView().findViewById<RecyclerView>(R.id.games_carousel)

    private fun database() = app.libraryDatabase()

    @Test
    fun aSubscribersDownloadsEndExtractedInTheLibraryOneAfterTheOther() {
        signInSubscribed("download@onestore.games", expirySeconds = 3600)
        val snes = gamesOf(Console(3L, "snes", "Super Nintendo", "", "snes", "", "sfc", true))
        val games = gamesOf()
        // Each card is awaited, since the list fills from the backend: the first two NES games and
        // the first SNES game.
        val cards = listOf(games to 0, games to 1, snes to 0).map { (screen, at) -> screen to runUntil(10) { list(screen).getChildAt(at) }!! }
        // the second and third are queued while the first downloads
        for ((screen, card) in cards) {
            // Opening the card and pressing the primary button starts the download; all three are
            // tapped in one go.
            card.findViewById<View>(R.id.game_card).performClick()
            (screen.viewDataBinding as GameDetailBindingBase).primaryButton.performClick()
        }
        val pending = DownloadRepository(database())
        // each extraction holds its chain about 3 s (ExtractionCleanupCoroutine), so the last game comes after some 10 s
        val ids = listOf("nes-game-1", "nes-game-2", "snes-game-1")
        // mapNotNull drops the games not stored yet, so this waits until all three are; 90 leaves
        // wide room over the chain's some 10 s.
        val library = runUntil(90) { runBlocking { ids.mapNotNull { database().gameDao().findByUniqueId(it) } }.takeIf { it.size == 3 } }!!
        // Each stored game's file URI must point at an existing file, so its extraction finished.
        library.forEach { assertTrue(File(java.net.URI(it.fileUri)).isFile) }
        // Once the last game is done, no pending row remains.
        assertEquals(emptyList<Any>(), runUntil(5) { runBlocking { pending.getPendingDownloads() }.takeIf { it.isEmpty() } })
    }

    @Test
    fun aUserWhoseSubscriptionRanOutIsToldSoAndTheRowGoes() {
        // A negative expiry means the subscription ran out a minute before sign-in.
        signInSubscribed("expired@onestore.games", expirySeconds = -60)
        val games = gamesOf()
        runUntil(10) { list(games).getChildAt(0) }!!.findViewById<View>(R.id.game_card).performClick()
        (games.viewDataBinding as GameDetailBindingBase).primaryButton.performClick()
        val message = app.getString(R.string.expired_subscription)
        // takeIf keeps polling past older toasts until this message is the latest.
        assertEquals(message, runUntil(20) { ShadowToast.getTextOfLatestToast()?.takeIf { it == message } })
        val pending = DownloadRepository(database())
        // The refused download's pending row is removed too.
        assertEquals(emptyList<Any>(), runUntil(10) { runBlocking { pending.getPendingDownloads() }.takeIf { it.isEmpty() } })
    }

    /** Queues [id] as the tap does and runs the download work for it. */
    private fun queue(id: String, name: String) = runBlocking {
        val pending = PendingUseCase(DownloadRepository(database()))
        // The console key is the id's prefix, e.g. "nes-game-1" gives "nes".
        pending.insertPending(DownloadItem(0, id, name, false, false, id.substringBefore("-"), 0, 0))
        DownloadGameWork.downloadNext(app, pending)
    }

    @Test
    fun aGameFileSentWithoutItsLengthShowsNoProgressBeyondItsBounds() {
        signInSubscribed("stream@onestore.games", expirySeconds = 3600)
        val progress = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast that carries no progress counts as 0.
                progress += intent.getIntExtra("one.store.games.Download_Progress", 0)
            }
        }, IntentFilter("one.store.games.Download_In_Progress"))
        // The server sends its files without a length until this is reset; the finally resets it
        // even when the download fails.
        BackendServer.start().streamFiles = true
        try {
            queue("nes-game-1", "Nintendo Entertainment System Game 1")
            runUntil(30) { runBlocking { database().gameDao().findByUniqueId("nes-game-1") } }!!
        } finally {
            BackendServer.start().streamFiles = false
        }
        // On failure the whole list is the message; every value must lie in 0..100 even when the
        // file's length is unknown.
        assertTrue(progress.toString(), progress.all { it in 0..100 })
    }

    @Test
    fun aDownloadRequestTheBackendRefusesForARunOutSessionEndsAndItsRowGoes() {
        // Sessions from this sign-in run out after 2 s; the default is put back at once, so
        // nothing else gets short tokens.
        BackendServer.start().tokenSeconds = 2
        try {
            signInSubscribed("session@onestore.games", expirySeconds = 3600)
        } finally {
            BackendServer.start().tokenSeconds = BackendServer.TOKEN_SECONDS
        }
        // 2.5 s outlasts the 2 s token, so the download is requested with a run-out session.
        Thread.sleep(2500)
        queue("nes-game-1", "Nintendo Entertainment System Game 1")
        val pending = DownloadRepository(database())
        assertEquals(emptyList<Any>(), runUntil(10) { runBlocking { pending.getPendingDownloads() }.takeIf { it.isEmpty() } })
    }

    @Test
    fun theNotificationsCancelStopsTheDownloadAndRemovesItsRow() {
        val pending = DownloadRepository(database())
        // A download in flight as the work leaves it: its row, a partial file, and the preferences
        // naming that file and game.
        runBlocking { pending.insert(DownloadItem(0, "snes-game-1", "Super Nintendo Game 1", true, false, "snes", 0, 0)) }
        val partial = File(app.getExternalFilesDir(null), "games/Super Nintendo Game 1/snes-game-1.zip")
        partial.parentFile!!.mkdirs()
        partial.writeText("part of a zip")
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("one.store.games.Temp_Key_File", partial.path)
            .putString("one.store.games.Current_Game_Downloading", "snes-game-1").apply()
        // The hour's delay keeps the work enqueued but not yet running when the cancel comes.
        val work = OneTimeWorkRequest.Builder(DownloadGameWork::class.java).setInitialDelay(1, TimeUnit.HOURS).build()
        val workManager = WorkManager.getInstance(app)
        // result.get() blocks until the enqueue is stored, so the cancel can find the work.
        workManager.beginUniqueWork("DownloadGameWork", ExistingWorkPolicy.KEEP, work).enqueue().result.get()
        val canceled = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                canceled += intent.getStringExtra("one.store.games.Game_Unique_Id")
            }
        }, IntentFilter("one.store.games.Download_Canceled"))

        // An explicit broadcast to GameDownloadReceiver, sent as the notification's cancel sends
        // it.
        app.sendBroadcast(Intent(app, GameDownloadReceiver::class.java))

        assertEquals(emptyList<Any>(), runUntil(10) { runBlocking { pending.getPendingDownloads() }.takeIf { it.isEmpty() } })
        // Exactly one cancel broadcast is sent, naming the game.
        assertEquals(listOf("snes-game-1"), canceled)
        // The cancel also deletes the partial file.
        assertTrue(!partial.exists())
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(work.id).get()!!.state)
    }

    @Test
    fun theSearchNarrowsTheList() {
        signInSubscribed("search@onestore.games", expirySeconds = 3600)
        val games = gamesOf()
        // The NES list holds two games before any search.
        assertEquals(2, runUntil(10) { list(games).adapter?.itemCount?.takeIf { it == 2 } })
        (games.viewDataBinding as GameDetailBindingBase).commentInput.setText("game 2")
        assertEquals(1, runUntil(10) { list(games).adapter?.itemCount?.takeIf { it == 1 } })
        assertEquals("Nintendo Entertainment System Game 2", games.pager.snapshot().items.single().name)
    }

    @Test
    fun theNotificationPermissionIsAskedOnceWhileItsDialogShows() {
        signInSubscribed("permission@onestore.games", expirySeconds = 3600)
        val games = gamesOf()
        runUntil(10) { list(games).adapter?.itemCount?.takeIf { it == 2 } }
        (games.viewDataBinding as GameDetailBindingBase).commentInput.setText("game 2")
        runUntil(10) { list(games).adapter?.itemCount?.takeIf { it == 1 } }
        // However often the list changes, only one permission dialog is showing.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    @Test
    fun aSecondReviewOrAdRequestLeavesItsShownDialogAsItIs() {
        val games = gamesOf()
        val broadcasts = LocalBroadcastManager.getInstance(app)
        for (action in listOf("one.store.games.Should_Show_Review_Dialog", "one.store.games.Should_Show_Rewarded_Ad")) {
            repeat(2) {
                broadcasts.sendBroadcast(Intent(action))
                // The block never returns a value, so this just lets the main looper run for the
                // whole wait.
                runUntil(1) { null }
            }
        }
        // A second request for either dialog leaves the one already added in place.
        assertTrue(games.reviewDialog!!.isAdded && games.rewardedAdDialog!!.isAdded)
    }

    @Test
    fun aFavouriteSticks() {
        signInSubscribed("favourite@onestore.games", expirySeconds = 3600)
        val games = gamesOf()
        runUntil(10) { list(games).getChildAt(0) }!!.findViewById<View>(R.id.game_card).performClick()
        runUntil(1) { null } // the library tells whether the game is a favourite already
        val binding = games.viewDataBinding as GameDetailBindingBase
        binding.bottomBar.performClick()
        // Tapping bottomBar marks the game as a favourite, shown as selected.
        assertEquals(true, runUntil(10) { binding.bottomBar.isSelected.takeIf { it } })
        // A new screen must read the favourite back from the library, not from the first screen.
        val again = gamesOf()
        runUntil(10) { list(again).getChildAt(0) }!!.findViewById<View>(R.id.game_card).performClick()
        assertEquals(true, runUntil(10) { (again.viewDataBinding as GameDetailBindingBase).bottomBar.isSelected.takeIf { it } })
        assertEquals(true, runBlocking { database().gameDao().findByUniqueId("nes-game-1") }?.isFavorite)
    }

    @Test
    fun theDownloadsListFollowsTheProgressAndTheCancel() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until the home has stored more than one console before the download row is added.
        runUntil(10) { runBlocking { database().consoleDao().getAll() as List<*> }.takeIf { it.size > 1 } }
        runBlocking {
            DownloadRepository(database()).insert(DownloadItem(0, "snes-game-1", "Super Nintendo Game 1", true, false, "snes", 0, 0))
        }
        home.navController.navigate(R.id.downloadsFragment)
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The last child of the nav host is the destination just opened.
        val downloads = runUntil(5) { host.childFragmentManager.fragments.last() as? FragmentDownloads }!!
        val row = runUntil(10) { downloads.viewDataBinding.itemsList.getChildAt(0) }!!
        val broadcasts = LocalBroadcastManager.getInstance(app)
        broadcasts.sendBroadcast(Intent("one.store.games.Download_In_Progress")
            .putExtra("one.store.games.Game_Unique_Id", "snes-game-1").putExtra("one.store.games.Download_Progress", 40))
        // A progress broadcast for the row's game moves its bar to 40.
        assertEquals(40, runUntil(5) { row.findViewById<ProgressBar>(R.id.download_progress).progress.takeIf { it == 40 } })
        broadcasts.sendBroadcast(Intent("one.store.games.Download_Canceled").putExtra("one.store.games.Game_Unique_Id", "snes-game-1"))
        // A cancel broadcast for the game removes its row from the list.
        assertEquals(0, runUntil(5) { downloads.adapter.items.size.takeIf { it == 0 } })
    }
}
