/*
 * Builds the SharedPreferences key under which one core variable of one system is stored.
 */
package app.welravo;

import androidx.annotation.NonNull;

public final class CoreVariableKeys {
    /**
     * Builds the preference key "cv_${systemID}_$retroVariableName".
     */
    @NonNull
    public static String buildKey(@NonNull String retroVariableName, @NonNull String systemID) {
        // Example: name frameskip and system nes give cv_nes_frameskip.
        return "cv_" + systemID + "_" + retroVariableName;
    }
}
