package ui.settings;

import androidx.lifecycle.o0_2;

import java.util.List;

import one.store.games.ui.games.mobile.feature.settings.GamepadSettingsFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import async.DelayHelper;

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
                ValuePair pair = (ValuePair) value;
                List list = (List) pair.first;
                List list2 = (List) pair.second;
                GamepadSettingsFragment gamepadSettingsFragment = this.fragment;
                gamepadSettingsFragment.getClass();
                DelayHelper.launch(o0_2.h(gamepadSettingsFragment), null, null, new ApplyGamepadPairBlock(gamepadSettingsFragment, list, list2, null), 3);
                break;
            default:
                List list3 = (List) value;
                GamepadSettingsFragment gamepadSettingsFragment2 = this.fragment;
                gamepadSettingsFragment2.getClass();
                DelayHelper.launch(o0_2.h(gamepadSettingsFragment2), null, null, new ApplyGamepadListBlock(gamepadSettingsFragment2, list3, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
