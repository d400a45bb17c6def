package one.store.games

import android.media.tv.TvContract
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.SUCCEEDED
import androidx.work.WorkManager
import androidx.work.workDataOf
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.storage.StorageDirectories
import games.Item
import kotlinx.coroutines.runBlocking
import one.store.games.ui.games.mobile.feature.games.works.ExtractGameWork
import one.store.games.ui.games.shared.startup.MainProcessInitializer
import one.store.games.ui.games.shared.storage.cache.CacheCleanerWork
import one.store.games.ui.games.tv.channel.ChannelUpdateWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class WorksTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()
    private val workManager get() = WorkManager.getInstance(app)

    @get:Rule
    val backup = TemporaryFolder()

    /** WorkManager's test driver with the app's worker factory; the save backup stand-in in a folder of this test. */
    @Before
    fun useWorkManagersTestDriver() {
        // The app's worker factory gives the workers their dependencies. The synchronous executor
        // runs each work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        // The property is process-wide. It is cleared in @After so later tests in the same JVM do
        // not inherit it.
        System.setProperty("onestore.saves.backup", backup.root.path)
    }

    @After
    fun forgetTheBackupFolder() {
        System.clearProperty("onestore.saves.backup")
    }

    /**
     * single() throws when no work, or more than one, has that name.
     */
    private fun unique(name: String) = workManager.getWorkInfosForUniqueWork(name).get().single()

    private fun run(work: Class<out ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(work).build()
        workManager.enqueue(request).result.get()
        // Waiting continues while the work is enqueued or running. A periodic work never finishes,
        // so this suits one-time works only.
        return runUntil(10) { workManager.getWorkInfoById(request.id).get()!!.state.takeIf { it.isFinished } }!!
    }

    /**
     * The periodic save sync as the startup initializer schedules it, run once its constraints are met, until its
     * period is done (its next run is due hours later).
     */
    private fun runTheSaveSync(enabled: Boolean, cores: Set<String>) {
        // commit() writes synchronously, so the preferences are stored before the initializer and
        // the work read them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.key_preference_save_session), enabled)
            .putStringSet(app.getString(R.string.key_preference_save_session_result), cores).commit()
        MainProcessInitializer().create(app)
        // The save sync requires an unmetered network, which the test environment never meets on
        // its own.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(unique("SaveSyncWorkPeriodic").id)
        // The next run is 3 hours after a finished run. A schedule time more than an hour ahead
        // therefore marks the run as done.
        val later = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
        runUntil(10) {
            unique("SaveSyncWorkPeriodic").takeIf { it.state == ENQUEUED && it.nextScheduleTimeMillis > later }
        }!!
    }

    @Test
    fun theStartSchedulesTheSaveSyncEveryThreeHoursAndRunsTheCoreUpdate() {
        startProviders(app)
        val saveSync = unique("SaveSyncWorkPeriodic")
        assertEquals(ENQUEUED, saveSync.state)
        assertEquals(TimeUnit.HOURS.toMillis(3), saveSync.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(NetworkType.UNMETERED, saveSync.constraints.requiredNetworkType)
        assertEquals(SUCCEEDED, runUntil(10) { unique("CoreUpdateWork").state.takeIf { it.isFinished } })
    }

    @Test
    fun theSaveSyncBacksUpTheSavesAndTheStatesOfTheChosenCoresAndBringsBackNewerOnes() {
        val dirs = StorageDirectories(app)
        File(dirs.savesDir, "Game.srm").writeText("sram")
        File(dirs.statesDir, "fceumm/Game.nes.state").apply { parentFile!!.mkdirs() }.writeText("state")
        File(dirs.statesDir, "snes9x/Other.sfc.state").apply { parentFile!!.mkdirs() }.writeText("other")
        File(backup.root, "saves/Older.srm").apply { parentFile!!.mkdirs() }.writeText("from the backup")

        runTheSaveSync(enabled = true, cores = setOf("fceumm"))

        assertEquals("sram", File(backup.root, "saves/Game.srm").readText())
        assertEquals("state", File(backup.root, "states/fceumm/Game.nes.state").readText())
        // snes9x is not in the chosen cores, so its states are not backed up.
        assertFalse(File(backup.root, "states/snes9x").exists())
        // The save found only in the backup is brought back.
        assertEquals("from the backup", File(dirs.savesDir, "Older.srm").readText())
    }

    @Test
    fun theAutomaticSaveSyncWaitsForItsSetting() {
        File(StorageDirectories(app).savesDir, "Game.srm").writeText("sram")
        runTheSaveSync(enabled = false, cores = emptySet())
        assertFalse(File(backup.root, "saves").exists())
    }

    @Test
    fun theCacheCleanerRemovesTheLeastRecentFilesBeyondTheLimit() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.key_preference_max_cache_size), "1000").commit()
        val stale = File(app.cacheDir, "storage-framework-games/1/stale.nes").apply { parentFile!!.mkdirs() }
        stale.writeBytes(ByteArray(800))
        // Made a day older, so the fresh file is the one kept.
        stale.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
        val fresh = File(app.cacheDir, "local-storage-games/fresh.nes").apply { parentFile!!.mkdirs() }
        fresh.writeBytes(ByteArray(800))

        assertEquals(SUCCEEDED, run(CacheCleanerWork::class.java))
        assertFalse(stale.exists())
        assertTrue(fresh.exists())
    }

    @Test
    fun theTvChannelShowsTheRecentlyPlayedGames() {
        val dao = app.libraryDatabase().gameDao()
        runBlocking {
            dao.insert(game("nes-game-1", "Nintendo Entertainment System Game 1", playedAt = 1_000))
            dao.insert(game("nes-game-2", "Nintendo Entertainment System Game 2", playedAt = 2_000))
            // Never played, so it must not appear in the channel.
            dao.insert(game("snes-game-1", "Super Nintendo Game 1", playedAt = null))
        }

        // Run twice, so the one-channel check below also covers a second run.
        repeat(2) { assertEquals(SUCCEEDED, run(ChannelUpdateWork::class.java)) }

        val channels = app.contentResolver.query(TvContract.Channels.CONTENT_URI,
            arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_DISPLAY_NAME), null, null, null)!!
        val channel = channels.use { assertEquals(1, it.count); it.moveToFirst(); it.getLong(0) to it.getString(1) }
        assertEquals(app.getString(R.string.app_name), channel.second)
        val titles = app.contentResolver.query(TvContract.buildPreviewProgramsUriForChannel(channel.first),
            arrayOf(TvContract.PreviewPrograms.COLUMN_TITLE), null, null, TvContract.PreviewPrograms._ID)!!
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
        assertEquals(listOf("Nintendo Entertainment System Game 2", "Nintendo Entertainment System Game 1"), titles)
    }

    @Test
    fun theExtractionMakesTheFoldersOfAnArchiveThatNamesNone() {
        val zip = File(app.getExternalFilesDir(null), "games/PS Game/ps-game-1.zip").apply { parentFile!!.mkdirs() }
        ZipOutputStream(zip.outputStream()).use { out ->
            for (name in listOf("Disc/game.cue", "Disc/track01.bin")) {
                // The archive has file entries only, no directory entries. Each file holds its own
                // name, so the text shows which entry it came from.
                out.putNextEntry(ZipEntry(name)); out.write(name.toByteArray()); out.closeEntry()
            }
        }
        val request = OneTimeWorkRequest.Builder(ExtractGameWork::class.java)
            .setInputData(workDataOf("game_path" to zip.path, "game_unique_id" to "ps-game-1", "game_name" to "PS Game")).build()
        workManager.enqueue(request).result.get()
        // The final state is not asserted here. The extracted file below is the check.
        runUntil(30) { workManager.getWorkInfoById(request.id).get()!!.state.takeIf { it.isFinished } }
        assertEquals("Disc/track01.bin", File(zip.parentFile, "Disc/track01.bin").takeIf { it.isFile }?.readText())
    }

    private fun game(id: String, title: String, playedAt: Long?) =
        Item(0, id, null, title, "$id.nes", null, title, "nes", null, null, 0, playedAt, false, 0)
}
