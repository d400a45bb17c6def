/*
 * A FlowCollector that applies gamepad data to a GamepadSettingsFragment, with its behaviour
 * chosen by kind. Kind 0 expects a ValuePair of two lists and launches ApplyGamepadPairBlock.
 * Every other kind expects a single List and launches ApplyGamepadListBlock. Both blocks run in
 * the fragment's lifecycle scope, and emit returns Unit at once.
 */
package ui.settings;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import one.store.games.ui.games.mobile.feature.settings.GamepadSettingsFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import common.ValuePair;

public final class GamepadSettingsCollector implements FlowCollector {
    public final int kind;
    public final GamepadSettingsFragment fragment;

    public GamepadSettingsCollector(GamepadSettingsFragment gamepadSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = gamepadSettingsFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The ValuePair must hold a List in both slots, the shape PairConstructorReference
                // builds; anything else throws ClassCastException.
                ValuePair pair = (ValuePair) value;
                List list = (List) pair.first;
                List list2 = (List) pair.second;
                GamepadSettingsFragment gamepadSettingsFragment = this.fragment;
                // Throws NullPointerException here if the fragment is null, before any work is
                // launched.
                gamepadSettingsFragment.getClass();
                // launch does not wait, so emit never suspends; a quick second emission can start
                // another block while the first still runs, and the lifecycle scope cancels both
                // when the fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gamepadSettingsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyGamepadPairBlock(gamepadSettingsFragment, list, list2, null));
                break;
            default:
                // In this branch the value must itself be a List.
                List list3 = (List) value;
                GamepadSettingsFragment gamepadSettingsFragment2 = this.fragment;
                gamepadSettingsFragment2.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(gamepadSettingsFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyGamepadListBlock(gamepadSettingsFragment2, list3, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
