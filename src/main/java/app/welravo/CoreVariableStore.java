package app.welravo;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class CoreVariableStore {
    @NonNull
    public final SharedPreferences preferences;

    public CoreVariableStore(@NonNull settings.SharedSettings preferences) {
        this.preferences = preferences;
    }
}
