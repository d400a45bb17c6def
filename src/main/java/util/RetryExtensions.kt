package util

/** Runs [block] up to [times] times until it succeeds; the result of the last run otherwise. */
suspend fun <T> withTimeoutCatching(times: Int, block: suspend () -> T): Result<T> {
    var result: Result<T> = runCatching { block() }
    var left = times - 1
    while (result.isFailure && left > 0) {
        result = runCatching { block() }
        left--
    }
    return result
}
