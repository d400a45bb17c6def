package ui.settings;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import one.store.games.ui.games.mobile.feature.settings.GamepadSettingsFragment;

/** Turns the key entries of each gamepad on or off as the gamepad is enabled ({@code enabled}). */
public final class ApplyGamepadListBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GamepadSettingsFragment fragment;
    public final List enabled;

    public ApplyGamepadListBlock(GamepadSettingsFragment fragment, List enabled, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyGamepadListBlock(fragment, enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyGamepadListBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        fragment.refreshGamePads(enabled);
        return Unit.INSTANCE;
    }
}
