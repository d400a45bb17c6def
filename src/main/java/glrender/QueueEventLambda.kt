/*
 * Suspends while a GlEventRunnable, handed the continuation, is queued to the GL thread; below API
 * 24 it resumes at once with null.
 */
package glrender

import android.opengl.GLSurfaceView
import android.os.Build
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun GLSurfaceView.queueEventLambda(
    eventId: Int
): Any? = suspendCoroutine { c ->
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        c.resume(null as GLSurfaceView?)
    } else {
        queueEvent(GlEventRunnable(eventId, this, c))
    }
}
