/*
 * Passes the tilt sensor's readings, through b7.c0_2, to x7.d_2.o0. They go with a
 * JoystickPositionForwarder built for the activity with a null second argument.
 */
package app.game.coroutines

import one.store.games.ui.games.mobile.feature.game.GameActivity

class TiltSensorCoroutine(
    private val activity: GameActivity
) : suspend () -> Unit {

    override suspend fun invoke() {
        val tiltSensor = activity.tiltSensor
        val flow = b7.c0_2(tiltSensor.readings, 0)
        x7.d_2.o0(flow, JoystickPositionForwarder(activity, null) as suspend (Any) -> Unit)
    }
}
