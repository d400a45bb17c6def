package one.store.games.ui.games.mobile.feature.game

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device's tilt (Lemuroid's TiltSensor): while enabled, each reading of the game rotation vector sensor as the
 * tilt sideways and forward from the orientation of the first reading, each -1..1; the higher [sensitivityIndex]
 * (0..10, the settings' tilt sensitivity), the less rotation moves the stick all the way (π/8 at the default 6).
 */
class TiltSensor(context: Context, sensitivityIndex: Int) : SensorEventListener {

    private val sensorManager = context.getSystemService(SensorManager::class.java)
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)
    private var restOrientation: FloatArray? = null
    private val maxRotation = (Math.PI / 4 * (1 - sensitivityIndex / 12.0)).toFloat()

    /** The latest tilt (x, y), null while disabled. */
    val readings = MutableStateFlow<FloatArray?>(null)

    fun enable() {
        sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun disable() {
        sensorManager.unregisterListener(this)
        restOrientation = null
        readings.value = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        val rest = restOrientation ?: orientation.copyOf().also { restOrientation = it }
        // orientation: azimuth, pitch, roll
        readings.value = floatArrayOf(tilt(orientation[2] - rest[2]), tilt(orientation[1] - rest[1]))
    }

    private fun tilt(rotation: Float) = (rotation / maxRotation).coerceIn(-1f, 1f)

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
