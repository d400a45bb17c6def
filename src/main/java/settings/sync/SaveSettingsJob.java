/*
 * Writes four touch-control values to SharedPreferences as the body of a coroutine. create copies
 * the captured store and values into a fresh job. invoke builds one and runs invokeSuspend at
 * once, returning Unit. invokeSuspend stores each value as a whole percentage under a key built
 * from the store's controller id and mode.
 */
package settings.sync;

import base.Unit;

import coroutines.Continuation;

import functions.Function2;

import kotlin.ResultKt;

import one.store.games.R;

import suspending.SuspendLambda;

import android.content.SharedPreferences;

public final class SaveSettingsJob extends SuspendLambda implements Function2 {
    public final SettingsStore store;
    public final SettingsValues settings;

    public SaveSettingsJob(SettingsStore settingsStore, SettingsValues settingsData, Continuation continuation) {
        super(2, continuation);
        this.store = settingsStore;
        this.settings = settingsData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSettingsJob(this.store, this.settings, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The job runs to completion inside invoke, because invokeSuspend never suspends, so its
        // result is dropped and Unit is returned.
        SaveSettingsJob job = (SaveSettingsJob) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the job was resumed with a failed result, before any preference is touched.
        ResultKt.throwOnFailure(obj);
        SettingsStore settingsStore = this.store;
        SharedPreferences.Editor edit = settingsStore.prefs.edit();
        String key = SettingsStore.buildKey(settingsStore, R.string.pref_key_touch_scale, settingsStore.mode);
        SettingsValues settingsData = this.settings;
        // Each put is applied straight away through the one editor, so a first value of 1.25f is
        // stored as 125.
        edit.putInt(key, SettingsStore.scaleToPercent(settingsStore, settingsData.first)).apply();
        ControllerMode mode = settingsStore.mode;
        edit.putInt(SettingsStore.buildKey(settingsStore, R.string.pref_key_touch_rotation, mode), SettingsStore.scaleToPercent(settingsStore, settingsData.second)).apply();
        edit.putInt(SettingsStore.buildKey(settingsStore, R.string.pref_key_touch_margin_x, mode), SettingsStore.scaleToPercent(settingsStore, settingsData.third)).apply();
        edit.putInt(SettingsStore.buildKey(settingsStore, R.string.pref_key_touch_margin_y, mode), SettingsStore.scaleToPercent(settingsStore, settingsData.fourth)).apply();
        return Unit.INSTANCE;
    }
}
