/*
 * Runs queueEventLambda under withTimeoutCatching and returns null instead of any failure result.
 */
package glrender

import android.opengl.GLSurfaceView
import util.withTimeoutCatching

internal suspend fun GLSurfaceView.glRenderLambda(
    timeout: Int,
    eventId: Int
): Any? = withTimeoutCatching(timeout) {
    queueEventLambda(eventId)
}.getOrNull()
