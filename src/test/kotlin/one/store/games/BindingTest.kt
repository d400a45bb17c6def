package one.store.games

import android.app.Activity
import android.content.Intent
import android.view.InputDevice
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.test.core.app.ApplicationProvider
import gamepad.InputBindingUpdater
import one.store.games.ui.games.mobile.feature.game.GameActivity
import one.store.games.ui.games.mobile.feature.input.GamePadBindingActivity
import one.store.games.ui.games.tv.game.TVGameActivity
import one.store.games.ui.games.tv.input.TVGamePadBindingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retro.RetroViewHost

/** The gamepad binding screens (TV and phone) and the bindings they store, in play. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    /** A gamepad plugged into the device. */
    private fun gamepad(id: Int, descriptor: String): InputDevice =
        InputDevice.Builder().setId(id).setName("Pad $descriptor").setDescriptor(descriptor)
            .setSources(InputDevice.SOURCE_GAMEPAD).setExternal(true).build()

    /** The gamepad settings' intent for a binding screen: the gamepad and the emulator key to bind. */
    private fun bindingRequest(screen: Class<out Activity>, device: InputDevice, retroKey: Int) =
        Intent(app, screen).putExtra(InputBindingUpdater.REQUEST_DEVICE, device)
            .putExtra(InputBindingUpdater.REQUEST_KEY_CODE, retroKey)

    /** The TV binding screen, on a TV, asked to bind the emulator's A on [pad]. */
    private fun tvBinding(pad: InputDevice): TVGamePadBindingActivity {
        // Set before the activity is built, so the screen starts up on a TV.
        app.asTelevision()
        return Robolectric.buildActivity(TVGamePadBindingActivity::class.java,
            bindingRequest(TVGamePadBindingActivity::class.java, pad, KeyEvent.KEYCODE_BUTTON_A)).setup().get()
    }

    /**
     * The action and key code of each event the game's view received, in order.
     */
    private fun RetroViewHost.sentKeys() = retroView()!!.keyEvents.map { it.first to it.second }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aKeyBoundOnTheTvBindingScreenDrivesItsActionInPlay() {
        val pad = gamepad(7, "pad-7")
        val binding = tvBinding(pad)
        val step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(binding.supportFragmentManager)!!
        // The title names the requested emulator key, and the description names the gamepad, "Pad
        // pad-7".
        assertEquals("Bind A", step.guidanceStylist.titleView.text.toString())
        assertEquals("Press the button on Pad pad-7 to bind it", step.guidanceStylist.descriptionView.text.toString())

        // R2 on the requested pad becomes the emulator's A, and the screen closes once it is
        // bound.
        binding.window.pressOn(pad, KeyEvent.KEYCODE_BUTTON_R2)
        assertTrue(binding.isFinishing)

        val game = app.play(TVGameActivity::class.java)
        game.window.pressOn(pad, KeyEvent.KEYCODE_BUTTON_R2)
        // One press of R2 reaches the game as A, as a down followed by an up.
        assertEquals(listOf(KeyEvent.ACTION_DOWN to KeyEvent.KEYCODE_BUTTON_A, KeyEvent.ACTION_UP to KeyEvent.KEYCODE_BUTTON_A),
            game.sentKeys())
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun theTvBindingScreensCancelClosesItWithoutBinding() {
        val pad = gamepad(7, "pad-7")
        val binding = tvBinding(pad)
        val step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(binding.supportFragmentManager)!!
        // The first guided action is the cancel; clicking it closes the screen and stores no
        // binding.
        step.guidedActionsStylist.actionsGridView.getChildAt(0).performClick()
        assertTrue(binding.isFinishing)

        val game = app.play(TVGameActivity::class.java)
        game.window.pressOn(pad, KeyEvent.KEYCODE_BUTTON_R2)
        // With nothing bound, R2 reaches the game as itself.
        assertEquals(KeyEvent.KEYCODE_BUTTON_R2, game.sentKeys().first().second)
    }

    @Test
    fun thePhoneBindingDialogTakesOnlyTheRequestedGamepadsKey() {
        val pad = gamepad(3, "pad-3")
        val other = gamepad(4, "pad-4")
        val binding = Robolectric.buildActivity(GamePadBindingActivity::class.java,
            bindingRequest(GamePadBindingActivity::class.java, pad, KeyEvent.KEYCODE_BUTTON_START)).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Bind Start", shadowOf(dialog).title.toString())

        // A key from a gamepad other than the requested one is ignored, and the dialog stays open.
        dialog.window!!.pressOn(other, KeyEvent.KEYCODE_BUTTON_SELECT)
        assertFalse(binding.isFinishing)
        dialog.window!!.pressOn(pad, KeyEvent.KEYCODE_BUTTON_SELECT)
        assertTrue(binding.isFinishing)

        val game = app.play(GameActivity::class.java)
        game.window.pressOn(pad, KeyEvent.KEYCODE_BUTTON_SELECT)
        game.window.pressOn(other, KeyEvent.KEYCODE_BUTTON_SELECT)
        game.window.pressOn(pad, KeyEvent.KEYCODE_VOLUME_UP)
        // Each press sends a down and an up: pad-3's Select goes as Start, pad-4's Select stays
        // Select, and Volume up sends nothing.
        assertEquals(listOf(KeyEvent.KEYCODE_BUTTON_START, KeyEvent.KEYCODE_BUTTON_START,
            KeyEvent.KEYCODE_BUTTON_SELECT, KeyEvent.KEYCODE_BUTTON_SELECT), game.sentKeys().map { it.second })
    }

}
