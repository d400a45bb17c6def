package api.remote

import logging.ErrorReporter
import logging.Logger

/** Tags the next log line with this name. */
fun String.logTag() {
    Logger.tag(this)
}

/** Logs that the last remote call succeeded. */
fun reportSuccess() = ErrorReporter.logStatus()

/** Logs that the last remote call failed. */
fun reportFailure() = ErrorReporter.logError()
