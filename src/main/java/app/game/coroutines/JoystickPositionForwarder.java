/*
 * Sends a joystick position to the activity's pointer input. Each invoke builds a fresh forwarder
 * that holds the float[] position, runs its body at once and returns Unit. The body rescales both
 * axes and passes whichever of the primary and secondary devices are not null.
 */
package app.game.coroutines;

import devices.InputDevice;
import input.PointerInput;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;
import one.store.games.ui.games.mobile.feature.game.GameActivity;

public final class JoystickPositionForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object points;
    public final GameActivity activity;

    public JoystickPositionForwarder(GameActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        JoystickPositionForwarder forwarder = new JoystickPositionForwarder(this.activity, continuation);
        forwarder.points = obj;
        return forwarder;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        JoystickPositionForwarder forwarder = (JoystickPositionForwarder) create((float[]) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        forwarder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Elements 0 and 1 are read, so an array shorter than two throws
        // ArrayIndexOutOfBoundsException.
        float[] position = (float[]) this.points;
        GameActivity gameActivity = this.activity;
        PointerInput pointerInput = gameActivity.pointerInput;
        // With no pointer input, the position is dropped. For example, (-0.5, 1.0) becomes (0.25,
        // 1.0). Values are not clamped, so 2.0 becomes 1.5. If both devices are null, the device
        // sequence is empty.
        if (pointerInput != null) {
            // Maps each axis from [-1, 1] to [0, 1].
            pointerInput.send((position[0] + 1.0f) / 2.0f, (position[1] + 1.0f) / 2.0f, SequencesKt.filterNotNull(ArraysKt.asSequence(new InputDevice[]{gameActivity.primaryDevice, gameActivity.secondaryDevice})));
        }
        return Unit.INSTANCE;
    }
}
