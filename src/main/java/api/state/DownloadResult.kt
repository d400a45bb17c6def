package api.state

/** State of a loading operation: in progress, done with [data], or failed with [error] and a message. */
sealed class DownloadResult(
    @JvmField val data: Any? = null,
    @JvmField val error: Any? = null,
) {
    /** The same as [data]. */
    @JvmField
    val value: Any? = data
}

/** Done: [data] holds the result. */
class ConsoleListResult(data: Any? = null, error: Any? = null) : DownloadResult(data, error)

/** Still loading. */
class DownloadInProgress(data: Any? = null, error: Any? = null) : DownloadResult(data, error)

/** Failed: [error] holds the parsed error body (if any), [throwable] the message. */
class DownloadError(error: Any? = null, @JvmField val throwable: String? = null) : DownloadResult(null, error)
