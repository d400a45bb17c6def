/*
 * Fixed-text and pass-through log calls, all written through Logger.write: error level for
 * failures, and warn, info or debug for the rest. Each call uses, then clears, the tag last set on
 * the same thread with Logger.tag, else the default tag. A caller therefore names the tag right
 * before the call.
 */
package logging

import android.util.Log

/** The messages written under the tag named through [Logger]. */
object ErrorReporter {
    /**
     * Calls without a message write a fixed text; those taking one write its toString, or an empty
     * line for null.
     */
    @JvmStatic fun report() = Logger.write(Log.ERROR, "error")
    @JvmStatic fun report(message: Any?) = Logger.write(Log.ERROR, message)
    @JvmStatic fun reportMessage(message: String?) = Logger.write(Log.ERROR, message)
    @JvmStatic fun reportError() = Logger.write(Log.ERROR, "error")
    @JvmStatic fun reportSignInError() = Logger.write(Log.ERROR, "sign in failed")
    @JvmStatic fun reportInvalidCredential() = Logger.write(Log.ERROR, "invalid credentials")
    @JvmStatic fun reportExtract() = Logger.write(Log.ERROR, "extraction failed")
    @JvmStatic fun reportEmpty() = Logger.write(Log.ERROR, "empty file name")
    @JvmStatic fun reportClose() = Logger.write(Log.ERROR, "close failed")
    @JvmStatic fun logError() = Logger.write(Log.ERROR, "error")
    @JvmStatic fun logError(message: String?) = Logger.write(Log.ERROR, message)
    @JvmStatic fun logFailure(message: String?) = Logger.write(Log.ERROR, message)
    @JvmStatic fun logWarning() = Logger.write(Log.WARN, "warning")
    @JvmStatic fun info() = Logger.write(Log.INFO, "info")
    @JvmStatic fun logInfo() = Logger.write(Log.INFO, "info")
    @JvmStatic fun logStatus() = Logger.write(Log.INFO, "status")
    @JvmStatic fun log() = Logger.write(Log.DEBUG, "")
    @JvmStatic fun debug() = Logger.write(Log.DEBUG, "")
    @JvmStatic fun logDebug(message: String?) = Logger.write(Log.DEBUG, message)
    /**
     * Only logs the id at debug level; nothing is kept.
     */
    @JvmStatic fun setGameId(gameId: Any?) = Logger.write(Log.DEBUG, "game id: $gameId")
    @JvmStatic fun reset() = Logger.write(Log.DEBUG, "reset")
    @JvmStatic fun clearUserId() = Logger.write(Log.DEBUG, "user id cleared")
}
