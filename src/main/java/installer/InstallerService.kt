package installer

import android.content.Context
import android.view.InputDevice
import android.view.KeyEvent
import settings.SharedSettings

/** Input devices (gamepads) and their key bindings, stored in [prefs]. */
class InstallerService(val context: Context, val prefs: SharedSettings) {

    /** Binds the key [inputKeyCode] of [device] to the emulator key [retroKeyCode]. */
    fun updateBinding(device: InputDevice, retroKeyCode: Int, inputKeyCode: Int) {
        prefs.edit().putInt(bindingKey(device, inputKeyCode), retroKeyCode).apply()
    }

    /** The emulator key the key [inputKeyCode] of [device] is bound to, or null when it is not bound. */
    fun getBinding(device: InputDevice, inputKeyCode: Int): Int? =
        bindingKey(device, inputKeyCode).let { if (prefs.contains(it)) prefs.getInt(it, 0) else null }

    /** Whether the user lets [device] play (the gamepad settings' switch); a gamepad is on until turned off. */
    fun isEnabled(device: InputDevice): Boolean = prefs.getBoolean(enabledKey(device), true)

    fun enabledKey(device: InputDevice): String = "pref_key_gamepad_enabled_" + device.descriptor

    private fun bindingKey(device: InputDevice, inputKeyCode: Int): String =
        "pref_key_gamepad_binding_key_${device.descriptor}_" + KeyEvent.keyCodeToString(inputKeyCode)
}
