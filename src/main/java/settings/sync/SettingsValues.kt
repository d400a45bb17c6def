package settings.sync

/** Touch controller settings: scale ([first]), rotation ([second]), horizontal ([third]) and vertical ([fourth]) margin. */
data class SettingsValues(
    @JvmField val first: Float,
    @JvmField val second: Float,
    @JvmField val third: Float,
    @JvmField val fourth: Float,
)
