/*
 * Holds one controller's preference file and mode, and derives the keys and integer forms used to
 * store its settings.
 */
package settings.sync;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    public static final SettingsStoreCompanion Companion = new SettingsStoreCompanion();
    public final ControllerId controllerId;
    public final Context context;
    public final ControllerMode mode;
    public final SharedPreferences prefs;

    public SettingsStore(Context context, ControllerId controllerID, SharedPreferences prefs, ControllerMode mode) {
        // Throws at once if no controller id is given, since every key built later includes it.
        Intrinsics.checkNotNullParameter(controllerID, "controllerID");
        this.context = context;
        this.controllerId = controllerID;
        this.prefs = prefs;
        this.mode = mode;
    }

    /**
     * Multiplies by 100 and rounds to the nearest int, so 0.456f becomes 46; getClass only checks
     * that the store is non-null.
     */
    public static final int scaleToPercent(SettingsStore settingsStore, float value) {
        settingsStore.getClass();
        return MathKt.roundToInt(value * 100);
    }

    public static final String buildKey(SettingsStore settingsStore, int resId, ControllerMode mode) {
        // The key joins the resource string, the controller id's string form and the mode ordinal
        // with underscores, so reordering the mode enum changes every key.
        return settingsStore.context.getString(resId) + "_" + settingsStore.controllerId + '_' + mode.ordinal();
    }
}

/** The (empty) companion of {@link SettingsStore}. */
final class SettingsStoreCompanion {
}
