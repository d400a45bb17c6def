package catalog

/** A row of the `consoles` table: a console offered by the backend. */
data class ConsoleCategory(
    @JvmField var id: Long,
    @JvmField var uniqueIdentifier: String?,
    @JvmField var name: String?,
    @JvmField var serverImageLink: String?,
    @JvmField var tag: String?,
    @JvmField var description: String?,
    @JvmField var extensions: String?,
    @JvmField var isSupported: Boolean,
)
