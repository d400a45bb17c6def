package ui.settings;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import one.store.games.ui.games.mobile.feature.settings.GamepadSettingsFragment;

/** Rebuilds the gamepad settings screen for the connected gamepads ({@code pads}) and those enabled. */
public final class ApplyGamepadPairBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GamepadSettingsFragment fragment;
    public final List pads;
    public final List enabled;

    public ApplyGamepadPairBlock(GamepadSettingsFragment fragment, List pads, List enabled, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.pads = pads;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyGamepadPairBlock(fragment, pads, enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyGamepadPairBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        fragment.addGamePads(pads, enabled);
        return Unit.INSTANCE;
    }
}
