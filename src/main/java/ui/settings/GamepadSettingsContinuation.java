/*
 * Saved suspension state for GamepadSettingsFragment.observeGamepads. The fields hold its
 * intermediate values and the last result between resumptions, and invokeSuspend re-enters
 * observeGamepads with this object.
 */
package ui.settings;

import one.store.games.ui.games.mobile.feature.settings.GamepadSettingsFragment;

import coroutines.Continuation;

import suspending.ContinuationImpl;

public final class GamepadSettingsContinuation extends ContinuationImpl {
    public GamepadSettingsFragment settingsFragment;
    public final GamepadSettingsFragment fragment;
    public Object savedState;
    public Object result;
    public int label;

    public GamepadSettingsContinuation(GamepadSettingsFragment gamepadSettingsFragment, Continuation continuation) {
        super(continuation);
        this.fragment = gamepadSettingsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value it was resumed with, so observeGamepads can read it when re-entered.
        this.result = obj;
        // Sets only the sign bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return GamepadSettingsFragment.observeGamepads(this.fragment, this);
    }
}
