// Stand-in for LibretroDroid's GLRetroView (com.github.swordfish90:libretrodroid, a GLSurfaceView running a
// libretro core through JNI and OpenGL; not served by any registry, and no core can run here). A plain View that
// does the plain part: it keeps the key and motion events it is sent (the "machine state"), serializes that state
// and restores it, keeps the battery save it was given, and, as the library's view, starts the game only once the
// lifecycle it observes resumes it: attached and resumed, it reports a frame once the game file it was given is
// loaded, or the load error.
package com.swordfish.libretrodroid

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File

class GLRetroView(context: Context, private val data: GLRetroViewData) : View(context), DefaultLifecycleObserver {

    /** Key events sent to the core: (action, keyCode, port). */
    val keyEvents = mutableListOf<Triple<Int, Int, Int>>()

    /** Motion events sent to the core: (source, x, y, port). */
    val motionEvents = mutableListOf<List<Number>>()

    private val events = MutableSharedFlow<GLRetroEvents>(replay = 1, extraBufferCapacity = 16)
    private val errors = MutableSharedFlow<Int>(replay = 1)
    private var sram: ByteArray = data.saveRAMState ?: ByteArray(0)

    /**
     * Only kept here; in LibretroDroid this switches the core's sound on and off.
     */
    var audioEnabled = true

    /**
     * Only kept here; in LibretroDroid it speeds the core up, as fast-forward.
     */
    var frameSpeed = 1

    /** The core and game this view runs, as it was given them. */
    val coreFilePath: String get() = data.coreFilePath
    val gameFilePath: String? get() = data.gameFilePath
    val variables: Array<Variable> get() = data.variables

    private var resumed = false

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        if (isAttachedToWindow) run()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumed) run()
    }

    private fun run() {
        val game = data.gameFilePath?.let(::File)
        // Only the game file is checked, so ERROR_LOAD_LIBRARY is never sent here; LibretroDroid
        // sends it when the core fails to load.
        if (game == null || !game.canRead()) errors.tryEmit(ERROR_LOAD_GAME) else frame()
    }

    fun sendKeyEvent(action: Int, keyCode: Int, port: Int = 0) {
        keyEvents += Triple(action, keyCode, port)
    }

    fun sendMotionEvent(source: Int, xAxis: Float, yAxis: Float, port: Int = 0) {
        motionEvents += listOf(source, xAxis, yAxis, port)
    }

    /** The state: a header, then one line per key event and per motion event. */
    fun serializeState(): ByteArray = buildString {
        append(STATE_HEADER).append('\n')
        keyEvents.forEach { (action, code, port) -> append("k $action $code $port\n") }
        motionEvents.forEach { (source, x, y, port) -> append("m $source $x $y $port\n") }
    }.toByteArray()

    /** Restores a state [serializeState] made; false (the state left as it was) for anything else. */
    fun unserializeState(state: ByteArray): Boolean {
        val lines = String(state).lines().filter { it.isNotEmpty() }
        if (lines.firstOrNull() != STATE_HEADER) return false
        val keys = mutableListOf<Triple<Int, Int, Int>>()
        val motions = mutableListOf<List<Number>>()
        for (line in lines.drop(1)) {
            val parts = line.split(' ')
            when (parts[0]) {
                "k" -> keys += Triple(parts[1].toInt(), parts[2].toInt(), parts[3].toInt())
                "m" -> motions += listOf(parts[1].toInt(), parts[2].toFloat(), parts[3].toFloat(), parts[4].toInt())
                else -> return false
            }
        }
        keyEvents.clear(); keyEvents += keys
        motionEvents.clear(); motionEvents += motions
        frame()
        return true
    }

    fun serializeSRAM(): ByteArray = sram

    fun unserializeSRAM(data: ByteArray): Boolean {
        sram = data
        // Takes any bytes and always gives true; LibretroDroid's can give false when the core
        // rejects them.
        return true
    }

    /** Restarts the game: the state is empty again. */
    fun reset() {
        keyEvents.clear()
        motionEvents.clear()
        frame()
    }

    fun getGLRetroEvents(): Flow<GLRetroEvents> = events

    fun getGLRetroErrors(): Flow<Int> = errors

    private fun frame() {
        events.tryEmit(GLRetroEvents.FrameRendered)
    }

    companion object {
        const val MOTION_SOURCE_DPAD = 0
        const val MOTION_SOURCE_ANALOG_LEFT = 1
        const val MOTION_SOURCE_ANALOG_RIGHT = 2

        const val ERROR_LOAD_LIBRARY = 0
        const val ERROR_LOAD_GAME = 1
        const val ERROR_GL_NOT_COMPATIBLE = 2
        const val ERROR_SERIALIZATION = 3
        const val ERROR_GENERIC = -1

        private const val STATE_HEADER = "GLRetroView state 1"
    }
}

/** What the view reports while it runs. */
sealed class GLRetroEvents {
    object FrameRendered : GLRetroEvents()
}

/** What the view is to run: the core library, the game file, the folders and the core variables. */
class GLRetroViewData(val context: Context) {
    var coreFilePath: String = ""
    var gameFilePath: String? = null
    var systemDirectory: String = context.filesDir.absolutePath
    var savesDirectory: String = context.filesDir.absolutePath
    var variables: Array<Variable> = arrayOf()
    var saveRAMState: ByteArray? = null
}

/** A core variable. */
data class Variable(var key: String? = null, var value: String? = null)
