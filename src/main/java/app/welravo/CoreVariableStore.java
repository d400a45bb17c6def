/*
 * Holds the SharedPreferences from which FindSelectedCoreCoroutine reads the saved core selection
 * of a system.
 */
package app.welravo;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class CoreVariableStore {
    /**
     * The companion object declares no members.
     */
    public static final CoreSelectionCompanion Companion = new CoreSelectionCompanion();
    @NonNull
    public final SharedPreferences preferences;

    public CoreVariableStore(@NonNull settings.SharedSettings preferences) {
        this.preferences = preferences;
    }
}

/** The (empty) companion of {@link CoreVariableStore}. */
final class CoreSelectionCompanion {
}
