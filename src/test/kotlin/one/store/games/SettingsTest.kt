package one.store.games

import android.content.DialogInterface
import android.content.Intent
import android.hardware.input.InputManager
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.storage.StorageDirectories
import di.AppComponent
import games.Item
import gamepad.InputBindingUpdater
import kotlinx.coroutines.runBlocking
import one.store.games.ui.games.mobile.feature.game.GameActivity
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import one.store.games.ui.games.mobile.feature.input.GamePadBindingActivity
import one.store.games.ui.games.mobile.feature.settings.AdvancedSettingsFragment
import one.store.games.ui.games.mobile.feature.settings.BiosSettingsFragment
import one.store.games.ui.games.mobile.feature.settings.CoresSelectionFragment
import one.store.games.ui.games.mobile.feature.settings.GamepadSettingsFragment
import one.store.games.ui.games.mobile.feature.settings.SettingsActivity
import one.store.games.ui.profile.ProfileActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import retro.RetroViewHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun startBackendAndGetAnAppToken() {
        startBackendWithAnAppToken(app)
    }

    /**
     * Builds the settings activity and takes it through setup, so its root preference screen is
     * attached before screen() reads it.
     */
    private fun settings(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * The shown preference screen sits in android.R.id.content. The cast fails if any other
     * fragment is there.
     */
    private fun screen(activity: SettingsActivity): PreferenceFragmentCompat =
        activity.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat

    /** Taps the root settings' entry [key] and answers the screen it opens in its place. */
    private inline fun <reified T : PreferenceFragmentCompat> open(activity: SettingsActivity, key: Int): T {
        // The key is read from the string resource, so the lookup follows the key the screens
        // themselves use.
        screen(activity).findPreference<Preference>(app.getString(key))!!.performClick()
        // Opening an entry swaps the fragment in the same container, so the test waits until the
        // container holds a T. The !! fails the test if it never does.
        return runUntil(5) { screen(activity) as? T }!!
    }

    @Test
    fun theProfileOpensTheSettingsAndTheCoreChosenThereIsTheOneTheNextLaunchUses() {
        // Subscribed for 3600 seconds past now, so the subscription is still running during the
        // test.
        signInSubscribed("cores@onestore.games", expirySeconds = 3600)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.settings_button).performClick()
        // The profile only starts settings. The settings activity is then built from that same
        // intent.
        val opened = shadowOf(profile).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()

        val cores = open<CoresSelectionFragment>(activity, R.string.pref_key_open_cores_selection)
        val nes = cores.findPreference<ListPreference>("pref_key_core_selection_nes")!!
        // fceumm is the NES default, and both NES cores are offered in this order.
        assertEquals("fceumm", nes.value)
        assertEquals(listOf("fceumm", "nestopia"), nes.entryValues.map { it.toString() })
        // Setting the value writes the preference that the launch below is checked against.
        nes.value = "nestopia"
        assertNull("a system with one core has nothing to choose", cores.findPreference("pref_key_core_selection_snes"))

        // The ROM file is written first, so the library row below names a file that exists.
        val file = File(app.getExternalFilesDir(null), "games/NES Game 1/nes-game-1.nes")
        file.parentFile!!.mkdirs()
        file.writeText("ROM of NES Game 1")
        runBlocking {
            // The fields are positional. The file name and URI tie the row to the file just
            // written, and "nes" matches the suffix of pref_key_core_selection_nes.
            app.libraryDatabase().gameDao().insert(Item(0, "nes-game-1", null, "NES Game 1", file.name, file.toURI().toString(),
                "NES Game 1", "nes", null, null, 0, null, false, 0))
        }
        val games = Robolectric.buildActivity(GamesActivity::class.java,
            Intent(app, GamesActivity::class.java).putExtra("one.store.games.To_Open_Key", "MY_GAMES")).setup().get()
        // A lambda rather than a value: the nav host's child fragment and its view are looked up
        // again on each poll, as they appear after setup.
        val list = {
            games.supportFragmentManager.findFragmentById(R.id.games_nav_host)!!.childFragmentManager.fragments.first()
                .requireView().findViewById<RecyclerView>(R.id.games_carousel)
        }
        // The carousel fills later, so the test waits for its first child, the one game inserted
        // above.
        runUntil(10) { list().getChildAt(0) }!!.performClick()
        val game = runUntil(5) { shadowOf(games).nextStartedActivity }!!
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        // The core chosen in settings reaches the game as this extra, replacing the fceumm
        // default.
        assertEquals("nestopia", game.getStringExtra(RetroViewHost.EXTRA_SYSTEM_CORE_CONFIG))
    }

    /** A gamepad connected to the device, as the input manager lists it. */
    private fun connectGamepad(id: Int, descriptor: String, name: String): InputDevice {
        // Built by reflection, setting only the id, descriptor, name and gamepad source that the
        // gamepad screen reads.
        val pad = ReflectionHelpers.callConstructor(InputDevice::class.java)
        ReflectionHelpers.setField(pad, "mId", id)
        ReflectionHelpers.setField(pad, "mDescriptor", descriptor)
        ReflectionHelpers.setField(pad, "mName", name)
        ReflectionHelpers.setField(pad, "mSources", InputDevice.SOURCE_GAMEPAD)
        // Registered with the shadow input manager, so the gamepad screen lists the pad.
        shadowOf(app.getSystemService(InputManager::class.java)).addInputDevice(pad)
        return pad
    }

    @Test
    fun aGamepadsKeyShowsTheKeyBoundToItOpensTheBindingScreenAndTheResetForgetsTheBindings() {
        connectGamepad(7, "pad-one", "Pad One")
        // Binding keys end in the name of the pad's physical button, here X, and hold the key it
        // sends, here A. So A's entry should show X.
        prefs.edit().putInt("pref_key_gamepad_binding_key_pad-one_KEYCODE_BUTTON_X", KeyEvent.KEYCODE_BUTTON_A).apply()
        val activity = settings()
        val gamepads = open<GamepadSettingsFragment>(activity, R.string.pref_key_open_gamepad_settings)
        // Key entries are named by descriptor and the integer key code. The lambda looks the entry
        // up again each time it is read.
        val keyA = { gamepads.findPreference<Preference>("pref_key_gamepad_key_pad-one_${KeyEvent.KEYCODE_BUTTON_A}") }
        // The pad's entries are added after the screen opens, so the test waits for them.
        runUntil(5) { keyA() }
        // The first entry is the pad itself, titled with its name.
        assertEquals("Pad One", gamepads.preferenceScreen.getPreference(0).title)
        assertEquals("X", keyA()!!.summary)

        keyA()!!.performClick()
        val binding = shadowOf(activity).nextStartedActivity
        assertEquals(GamePadBindingActivity::class.java.name, binding.component!!.className)
        assertEquals("pad-one", binding.getParcelableExtra<InputDevice>(InputBindingUpdater.REQUEST_DEVICE)!!.descriptor)
        assertEquals(KeyEvent.KEYCODE_BUTTON_A, binding.getIntExtra(InputBindingUpdater.REQUEST_KEY_CODE, 0))

        // The reset removes the stored binding, so A's summary falls back to A itself.
        gamepads.findPreference<Preference>(app.getString(R.string.pref_key_reset_gamepad_bindings))!!.performClick()
        assertFalse(prefs.contains("pref_key_gamepad_binding_key_pad-one_KEYCODE_BUTTON_X"))
        assertEquals("A", keyA()!!.summary)
    }

    @Test
    fun aGamepadTurnedOffHasItsKeysOffAndSendsNothingInPlay() {
        val pad = connectGamepad(8, "pad-two", "Pad Two")
        val gamepads = open<GamepadSettingsFragment>(settings(), R.string.pref_key_open_gamepad_settings)
        val keyB = { gamepads.findPreference<Preference>("pref_key_gamepad_key_pad-two_${KeyEvent.KEYCODE_BUTTON_B}") }
        assertTrue(runUntil(5) { keyB() }!!.isEnabled)
        // A click toggles the pad's switch, which reads as on when nothing is stored.
        gamepads.findPreference<Preference>("pref_key_gamepad_enabled_pad-two")!!.performClick()
        assertFalse(prefs.getBoolean("pref_key_gamepad_enabled_pad-two", true))
        // The keys turn off later. takeIf keeps the wait going while keyB is still enabled.
        assertEquals(false, runUntil(5) { keyB()?.isEnabled?.takeIf { !it } })

        val game = app.play(GameActivity::class.java)
        // The press comes from the turned-off pad, so the game view must record no key event.
        game.window.pressOn(pad, KeyEvent.KEYCODE_BUTTON_B)
        assertEquals(emptyList<Any>(), game.retroView()!!.keyEvents)
    }

    @Test
    fun theBiosScreenTellsTheFilesFoundFromTheMissingOnes() {
        // BIOS files are looked for in the system directory of the app's storage directories.
        val systemDir = ((app.generatedComponent() as AppComponent).directoriesManager.get() as StorageDirectories).systemDir
        File(systemDir, "scph5501.bin").writeText("bios")
        val bios = open<BiosSettingsFragment>(settings(), R.string.pref_key_display_bios_info)
        val found = (0 until bios.preferenceScreen.preferenceCount).map { bios.preferenceScreen.getPreference(it) }
            .associateBy { it.title.toString() }
        assertTrue(found.getValue("scph5501.bin").isEnabled)
        assertEquals(app.getString(R.string.settings_bios_found, "PlayStation"), found.getValue("scph5501.bin").summary)
        // bios7.bin was never written, so it is listed but disabled.
        assertFalse(found.getValue("bios7.bin").isEnabled)
    }

    @Test
    fun theAdvancedResetPutsEverySettingBackToItsDefaultAndLeavesTheBiosFiles() {
        val systemDir = ((app.generatedComponent() as AppComponent).directoriesManager.get() as StorageDirectories).systemDir
        // Written before the reset, to check that the reset leaves it in place.
        val biosFile = File(systemDir, "bios7.bin").apply { writeText("bios") }
        // These settings belong to other screens, so the reset is shown to clear more than the
        // advanced screen's own settings.
        prefs.edit().putString("pref_key_core_selection_nes", "nestopia")
            .putInt("pref_key_gamepad_binding_key_pad_KEYCODE_BUTTON_X", KeyEvent.KEYCODE_BUTTON_A).apply()
        val activity = settings()
        val advanced = open<AdvancedSettingsFragment>(activity, R.string.pref_key_advanced_settings)
        advanced.findPreference<Preference>(app.getString(R.string.key_preference_save_session))!!.performClick()
        assertTrue(prefs.getBoolean(app.getString(R.string.key_preference_save_session), false))
        val cache = advanced.findPreference<ListPreference>(app.getString(R.string.key_preference_max_cache_size))!!
        // 256 × 1024 × 1024 = 268435456, stored as a string because a ListPreference keeps its
        // values as strings.
        cache.value = (256L * 1024 * 1024).toString()
        assertEquals("268435456", prefs.getString("pref_key_max_cache_size", null))

        // The reset asks first. Its positive button confirms.
        advanced.findPreference<Preference>(app.getString(R.string.pref_key_reset_settings))!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The block never answers non-null, so this waits out the whole span and lets the reset
        // finish.
        runUntil(1) { null }
        // Every key is removed, not written back with default values.
        assertEquals(emptyMap<String, Any?>(), prefs.all)
        assertTrue(biosFile.exists())
        // The screen is rebuilt after the reset, so the core selection entry can be found again.
        assertTrue("the settings show again", advanced.findPreference<Preference>(app.getString(R.string.pref_key_open_cores_selection)) != null)
    }
}
