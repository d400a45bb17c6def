// Stand-in for LibretroDroid's GLRetroView (com.github.swordfish90:libretrodroid, a GLSurfaceView running a
// libretro core through JNI; not served by any registry). A plain View that keeps the input it is sent.
package com.swordfish.libretrodroid

import android.content.Context
import android.view.View

class GLRetroView(context: Context) : View(context) {

    /** Key events sent to the core: (action, keyCode, port). */
    val keyEvents = mutableListOf<Triple<Int, Int, Int>>()

    /** Motion events sent to the core: (source, x, y, port). */
    val motionEvents = mutableListOf<List<Number>>()

    fun sendKeyEvent(action: Int, keyCode: Int, port: Int = 0) {
        keyEvents += Triple(action, keyCode, port)
    }

    fun sendMotionEvent(source: Int, xAxis: Float, yAxis: Float, port: Int = 0) {
        motionEvents += listOf(source, xAxis, yAxis, port)
    }
}
