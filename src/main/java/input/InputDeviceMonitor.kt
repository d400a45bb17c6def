package input

import android.hardware.input.InputManager
import installer.InstallerService

/** The game screen's names for the input-device manager (InstallerService) and the listener of its devices. */
typealias InputDeviceMonitor = InstallerService

typealias InputDeviceCallback = InputManager.InputDeviceListener

val InputDeviceMonitor.inputManager: InputManager
    get() = context.getSystemService(InputManager::class.java)
