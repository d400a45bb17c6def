package session

import android.content.Context
import installer.InstallerService
import notify.StatusNotifier

/** Rumble of the game screens: vibrates the phone or the gamepads when the settings allow it. */
class SessionController(val context: Context, val settingsManager: StatusNotifier, val inputDeviceManager: InstallerService)
