package app.welravo.model

/** Id of a system (console) or of a core, as the preference keys use it. */
class SystemId(@JvmField val id: String)
