package gamepad

import android.content.Intent
import android.view.InputDevice
import android.view.KeyEvent
import installer.InstallerService

/** Binds the next key pressed on the requested gamepad to the requested emulator key. */
class InputBindingUpdater(private val inputDeviceManager: InstallerService, intent: Intent) {

    /** The gamepad to bind and the emulator key ([keyCode]) to bind a button of it to. */
    class Request(val device: InputDevice, val keyCode: Int)

    val request: Request = Request(
        intent.getParcelableExtra(REQUEST_DEVICE)!!,
        intent.getIntExtra(REQUEST_KEY_CODE, KeyEvent.KEYCODE_UNKNOWN),
    )

    /** True when [event] comes from the requested gamepad; its key is bound when it is released. */
    fun onKeyEvent(event: KeyEvent): Boolean {
        val device = event.device ?: return false
        if (device.descriptor != request.device.descriptor) return false
        if (event.action == KeyEvent.ACTION_UP) {
            inputDeviceManager.updateBinding(request.device, request.keyCode, event.keyCode)
        }
        return true
    }

    /**
     * The extras of the binding screens' intents (TVGamePadBindingActivity on TV, GamePadBindingActivity on a phone):
     * [REQUEST_DEVICE] the gamepad (an [InputDevice]), [REQUEST_KEY_CODE] the emulator key (a KeyEvent key code).
     */
    companion object {
        const val REQUEST_DEVICE = "REQUEST_DEVICE"
        const val REQUEST_KEY_CODE = "REQUEST_KEY_CODE"
    }
}
