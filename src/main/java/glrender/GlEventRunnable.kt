package glrender

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Runs on the GL thread of [view]: reads the frame shown, flips it (GL rows start at the bottom), scales it down
 * to at most [maxResolution] pixels a side and resumes [continuation] with the bitmap (null when nothing is shown).
 */
internal class GlEventRunnable(
    private val maxResolution: Int,
    private val view: GLSurfaceView,
    private val continuation: Continuation<Any?>,
) : Runnable {

    override fun run() {
        val width = view.width
        val height = view.height
        if (width <= 0 || height <= 0) {
            continuation.resume(null)
            return
        }
        val buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder())
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        buffer.rewind()
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        frame.copyPixelsFromBuffer(buffer)
        val scale = minOf(1f, maxResolution.toFloat() / maxOf(width, height))
        val matrix = Matrix().apply { postScale(scale, -scale) }
        continuation.resume(Bitmap.createBitmap(frame, 0, 0, width, height, matrix, true))
    }
}
