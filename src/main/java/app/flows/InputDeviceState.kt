package app.flows

import android.view.InputDevice

/** A game controller and whether it is connected. */
data class InputDeviceState(val device: InputDevice, val connected: Boolean)
