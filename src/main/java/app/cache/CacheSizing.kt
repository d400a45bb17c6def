package app.cache

import android.os.Environment
import kotlin.math.abs

/** The default size limit of the game cache. */
object CacheSizing {
    /** The size of the series 64 MiB, 128 MiB, … (up to 10 GB) nearest to 1 % of the data partition. */
    fun getCacheLimit(): Long {
        val target = Environment.getDataDirectory().totalSpace / 100
        return generateSequence(64L * 1024 * 1024) { it * 2 }
            .takeWhile { it <= 10_000_000_000L }
            .minBy { abs(it - target) }
    }
}
