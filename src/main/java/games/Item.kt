package games

/** A row of the `games` table: a game of the library (server fields plus the indexed file). */
data class Item(
    @JvmField var id: Int,
    @JvmField var uniqueServerId: String?,
    @JvmField var serverImageUrl: String?,
    @JvmField var serverName: String?,
    @JvmField var fileName: String?,
    @JvmField var fileUri: String?,
    @JvmField var title: String?,
    @JvmField var systemId: String?,
    @JvmField var developer: String?,
    @JvmField var coverFrontUrl: String?,
    @JvmField var lastIndexedAt: Long,
    @JvmField var lastPlayedAt: Long?,
    @JvmField var isFavorite: Boolean,
    @JvmField var createdAt: Long,
) : java.io.Serializable
