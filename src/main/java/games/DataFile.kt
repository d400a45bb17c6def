package games

/** A row of the `datafiles` table: an extra file (e.g. a disc track) of the game [gameId]. */
data class DataFile(
    @JvmField var id: Int,
    @JvmField var gameId: Int,
    @JvmField var fileName: String?,
    @JvmField var fileUri: String?,
    @JvmField var lastIndexedAt: Long,
    @JvmField var path: String?,
)
