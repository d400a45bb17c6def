package settings.sync

/** Id of an on-screen touch controller layout; its settings are stored per id. */
class ControllerId(@JvmField val id: String) {
    override fun toString(): String = id
}
