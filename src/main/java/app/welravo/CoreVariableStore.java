package app.welravo;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class CoreVariableStore {
    public static final CoreSelectionCompanion Companion = new CoreSelectionCompanion();
    @NonNull
    public final SharedPreferences preferences;

    public CoreVariableStore(@NonNull o2.h_2 preferences) {
        this.preferences = preferences;
    }
}
