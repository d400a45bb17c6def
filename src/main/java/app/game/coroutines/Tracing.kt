package app.game.coroutines

import android.os.Trace

/** Runs [block] inside a trace section named [name] (android.os.Trace), as the game screen's flows mark their steps. */
internal inline fun <T> traceFlow(name: String, block: () -> T): T {
    Trace.beginSection(name)
    try {
        return block()
    } finally {
        Trace.endSection()
    }
}

internal inline fun <T> trace(name: String, block: () -> T): T = traceFlow(name, block)
