package one.store.games.ui.games.mobile.feature.settings

import android.os.Bundle
import android.view.InputDevice
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import common.ValuePair
import gamepad.GamepadSettingsHelper
import installer.InstallerService
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import one.store.games.R
import ui.settings.GamepadSettingsCollector
import ui.settings.HiltGamepadSettingsFragment
import ui.settings.PairConstructorReference

/** The connected gamepads, each with its switch and its keys; a key opens the binding screen, the last entry resets them. */
class GamepadSettingsFragment : HiltGamepadSettingsFragment() {

    lateinit var gamepadHelper: GamepadSettingsHelper
    lateinit var installerService: InstallerService

    private var pads: List<InputDevice> = emptyList()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.empty_preference_screen, rootKey)
        val context = requireContext()
        @Suppress("UNCHECKED_CAST")
        val pair = PairConstructorReference.PAIR_CONSTRUCTOR as suspend (List<InputDevice>, List<InputDevice>) -> ValuePair<*, *>
        lifecycleScope.launch {
            combine(gamepadHelper.gamePads(context), gamepadHelper.enabledGamePads(context), pair)
                .collect(GamepadSettingsCollector(this@GamepadSettingsFragment, 0))
        }
        lifecycleScope.launch {
            gamepadHelper.enabledGamePads(context).collect(GamepadSettingsCollector(this@GamepadSettingsFragment, 1))
        }
    }

    /** Rebuilds the screen for the connected gamepads [all], of which [enabled] are used. */
    fun addGamePads(all: List<InputDevice>, enabled: List<InputDevice>) {
        pads = all
        preferenceScreen.removeAll()
        gamepadHelper.addGamePadsPreferencesToScreen(preferenceManager.context, preferenceScreen, all, enabled)
    }

    /** Turns the key entries of each gamepad on or off as it is in [enabled]. */
    fun refreshGamePads(enabled: List<InputDevice>) {
        gamepadHelper.refreshEnabled(preferenceScreen, pads, enabled)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == getString(R.string.pref_key_reset_gamepad_bindings)) {
            gamepadHelper.resetAllBindings()
            addGamePads(pads, gamepadHelper.enabled(pads))
            return true
        }
        return super.onPreferenceTreeClick(preference)
    }
}
