package app.account

/** The emulator core a save state belongs to, by its name ([id]); states are kept per core. */
data class CoreId(val id: String)
