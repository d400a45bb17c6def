package app.welravo.model

/** A core option the user may change; [name] is its libretro variable name. */
class CoreVariableRecord(@JvmField val name: String)
