package gamepad

/** The name the TV gamepad binding screen knows [installer.InstallerService] (the gamepad bindings store) by. */
typealias InputDeviceManager = installer.InstallerService
