package settings.sync

/** Screen orientation the touch controller settings are kept for. */
enum class ControllerMode { PORTRAIT, LANDSCAPE }
