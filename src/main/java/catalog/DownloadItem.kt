package catalog

/** A row of the `pending_downloads` table: a game queued for download. */
data class DownloadItem(
    @JvmField var id: Long,
    @JvmField var gameUniqueId: String,
    @JvmField var gameName: String,
    @JvmField var isDownloading: Boolean,
    @JvmField var isDownloaded: Boolean,
    @JvmField var consoleTag: String?,
    @JvmField var createdAt: Long,
    @JvmField var updatedAt: Long,
) {
    /** The name the download work reads [isDownloading] by. */
    var pending: Boolean
        get() = isDownloading
        set(value) {
            isDownloading = value
        }

    /** The name the download work reads [gameName] by. */
    val gameTitle: String
        get() = gameName
}
