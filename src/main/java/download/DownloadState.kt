package download

/** What the game-file transfer emits: progress in percent, completion or failure. */
data class DownloadProgress(val progress: Int)

object DownloadComplete

data class DownloadFailed(val exception: Exception)
