/*
 * Turns input-device events into a stream of the ids of the connected gamepads. Each collection of
 * gameState registers its own listener with the InputManager and sends the current list at once.
 * It sends the list again whenever a device is added, removed or changed. When the collector
 * stops, the listener is unregistered. Every emission recomputes the full list through gamepads()
 * rather than patching the previous one.
 */
package one.store.games.ui.games.mobile.feature.game

import android.hardware.input.InputManager
import android.view.InputDevice
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The state the phone game screen follows: [gameState], the ids of the gamepads connected (none: the touch pad shows). */
class GameViewModel(private val inputManager: InputManager) {

    val gameState: Flow<List<Int>> = callbackFlow {
        val listener = object : InputManager.InputDeviceListener {
            // Every event, whichever device it concerns, sends the complete recomputed list.
            override fun onInputDeviceAdded(deviceId: Int) { trySend(gamepads()) }
            override fun onInputDeviceRemoved(deviceId: Int) { trySend(gamepads()) }
            override fun onInputDeviceChanged(deviceId: Int) { trySend(gamepads()) }
        }
        // The first list is sent before any device event, so a collector has a value without
        // waiting for a change.
        trySend(gamepads())
        inputManager.registerInputDeviceListener(listener, null)
        // Keeps the flow open until collection ends, then unregisters the listener.
        awaitClose { inputManager.unregisterInputDeviceListener(listener) }
    }

    /**
     * Keeps the ids whose device still exists, is not virtual, and reports every bit of
     * SOURCE_GAMEPAD; a device reporting only some of those bits is dropped.
     */
    private fun gamepads(): List<Int> = inputManager.inputDeviceIds.filter { id ->
        val device = inputManager.getInputDevice(id)
        device != null && !device.isVirtual && device.sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD
    }
}
