package gamepad

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.input.InputManager
import android.view.InputDevice
import android.view.KeyEvent
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import installer.InstallerService
import keymap.KeyMapping
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import one.store.games.R
import one.store.games.ui.games.mobile.feature.input.GamePadBindingActivity
import one.store.games.ui.games.tv.input.TVGamePadBindingActivity

/**
 * The gamepad settings: the connected gamepads, whether each is used, and its key bindings as [inputDeviceManager]
 * stores them (an emulator key under the name of the gamepad's key it is bound to).
 */
class GamepadSettingsHelper(private val inputDeviceManager: InstallerService) {

    private val prefs: SharedPreferences get() = inputDeviceManager.prefs

    /** The connected gamepads, again whenever one is added, changed or removed. */
    fun gamePads(context: Context): Flow<List<InputDevice>> = callbackFlow {
        val inputManager = context.getSystemService(InputManager::class.java)
        val listener = object : InputManager.InputDeviceListener {
            override fun onInputDeviceAdded(deviceId: Int) { trySend(connected(inputManager)) }
            override fun onInputDeviceRemoved(deviceId: Int) { trySend(connected(inputManager)) }
            override fun onInputDeviceChanged(deviceId: Int) { trySend(connected(inputManager)) }
        }
        trySend(connected(inputManager))
        inputManager.registerInputDeviceListener(listener, null)
        awaitClose { inputManager.unregisterInputDeviceListener(listener) }
    }

    /** The connected gamepads the user has not turned off, again whenever that changes. */
    fun enabledGamePads(context: Context): Flow<List<InputDevice>> = combine(gamePads(context), changes()) { pads, _ -> enabled(pads) }

    /** Those of [pads] the user has not turned off. */
    fun enabled(pads: List<InputDevice>): List<InputDevice> = pads.filter { inputDeviceManager.isEnabled(it) }

    /** One section per gamepad: its switch, and each emulator key with the gamepad's key bound to it. */
    fun addGamePadsPreferencesToScreen(context: Context, screen: PreferenceScreen, pads: List<InputDevice>, enabled: List<InputDevice>) {
        pads.forEach { pad ->
            val category = PreferenceCategory(context).apply { title = pad.name; isIconSpaceReserved = false }
            screen.addPreference(category)
            category.addPreference(SwitchPreferenceCompat(context).apply {
                key = inputDeviceManager.enabledKey(pad)
                title = context.getString(R.string.settings_gamepad_enabled)
                setDefaultValue(true)
                isIconSpaceReserved = false
            })
            RETRO_KEYS.forEach { retroKey ->
                category.addPreference(Preference(context).apply {
                    key = keyPreference(pad, retroKey)
                    title = KeyMapping.androidButtonToDescription(retroKey)
                    summary = boundKeys(pad, retroKey)
                    intent = bindingIntent(context, pad, retroKey)
                    isPersistent = false
                    isEnabled = enabled.any { it.descriptor == pad.descriptor }
                    isIconSpaceReserved = false
                })
            }
        }
        screen.addPreference(Preference(context).apply {
            key = context.getString(R.string.pref_key_reset_gamepad_bindings)
            title = context.getString(R.string.settings_gamepad_reset_bindings)
            isPersistent = false
            isIconSpaceReserved = false
        })
    }

    /** Turns each gamepad's key entries on or off as the gamepad is in [enabled] or not. */
    fun refreshEnabled(screen: PreferenceScreen, pads: List<InputDevice>, enabled: List<InputDevice>) {
        pads.forEach { pad ->
            val on = enabled.any { it.descriptor == pad.descriptor }
            RETRO_KEYS.forEach { screen.findPreference<Preference>(keyPreference(pad, it))?.isEnabled = on }
        }
    }

    /** Forgets every key binding of every gamepad: each key is the emulator key of its own name again. */
    fun resetAllBindings() {
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith(BINDING_PREFIX) }.forEach { editor.remove(it) }
        editor.apply()
    }

    /** The names of the gamepad's keys bound to [retroKey]; the key of the same name when none is. */
    private fun boundKeys(pad: InputDevice, retroKey: Int): String {
        val prefix = BINDING_PREFIX + pad.descriptor + "_"
        val bound = prefs.all.filter { (key, value) -> key.startsWith(prefix) && value == retroKey }
            .keys.map { KeyMapping.androidButtonToDescription(KeyEvent.keyCodeFromString(it.removePrefix(prefix))) }
        return bound.ifEmpty { listOf(KeyMapping.androidButtonToDescription(retroKey)) }.sorted().joinToString()
    }

    /** The binding screen for [retroKey] on [pad]: the TV one on a TV, the phone one elsewhere. */
    private fun bindingIntent(context: Context, pad: InputDevice, retroKey: Int): Intent {
        val intent = if (util.DeviceUtils.isTv(context)) {
            Intent(context, TVGamePadBindingActivity::class.java)
        } else {
            Intent(context, GamePadBindingActivity::class.java)
        }
        return intent.putExtra(InputBindingUpdater.REQUEST_DEVICE, pad).putExtra(InputBindingUpdater.REQUEST_KEY_CODE, retroKey)
    }

    private fun changes(): Flow<Unit> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
        trySend(Unit)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private fun connected(inputManager: InputManager): List<InputDevice> = inputManager.inputDeviceIds.toList()
        .mapNotNull { inputManager.getInputDevice(it) }
        .filter { it.supportsSource(InputDevice.SOURCE_GAMEPAD) || it.supportsSource(InputDevice.SOURCE_JOYSTICK) }

    private fun keyPreference(pad: InputDevice, retroKey: Int) = "pref_key_gamepad_key_${pad.descriptor}_$retroKey"

    companion object {
        private const val BINDING_PREFIX = "pref_key_gamepad_binding_key_"

        /** The emulator keys a gamepad's keys can be bound to. */
        val RETRO_KEYS = listOf(
            KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_Y,
            KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_R1, KeyEvent.KEYCODE_BUTTON_L2, KeyEvent.KEYCODE_BUTTON_R2,
            KeyEvent.KEYCODE_BUTTON_THUMBL, KeyEvent.KEYCODE_BUTTON_THUMBR,
            KeyEvent.KEYCODE_BUTTON_START, KeyEvent.KEYCODE_BUTTON_SELECT,
        )
    }
}
