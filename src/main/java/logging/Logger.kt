package logging

import android.util.Log

/**
 * Tagged logging over android.util.Log: a tag is named first (tag/setTag/log/debug),
 * the next message (see ErrorReporter) is written under it.
 */
object Logger {
    @JvmField val instance: Logger = this
    @JvmField val tree: Logger = this
    @JvmField val reporter: Logger = this

    private val pendingTag = ThreadLocal<String?>()

    @JvmStatic fun tag(tag: String?): Logger = apply { pendingTag.set(tag) }
    @JvmStatic fun setTag(tag: String?): Logger = tag(tag)
    @JvmStatic fun log(tag: String?): Logger = tag(tag)
    @JvmStatic fun debug(tag: String?): Logger = tag(tag)

    @JvmStatic fun logStart() = write(Log.DEBUG, "started")
    @JvmStatic fun logResult() = write(Log.DEBUG, "result")
    @JvmStatic fun logError() = write(Log.ERROR, "error")
    @JvmStatic fun logFailure() = write(Log.ERROR, "failure")
    @JvmStatic fun reportError() = write(Log.ERROR, "error")

    /** Writes [message] under the pending tag (then forgets the tag). */
    @JvmStatic fun write(priority: Int, message: Any?) {
        val tag = pendingTag.get() ?: "OneStoreGames"
        pendingTag.remove()
        Log.println(priority, tag, message?.toString() ?: "")
    }
}
