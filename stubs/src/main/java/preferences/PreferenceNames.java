// The decompiled code's name for the platform's PreferenceManager (android.preference): the member it calls, handing on.
package preferences;

import android.content.Context;

import android.preference.PreferenceManager;

public final class PreferenceNames {
    private PreferenceNames() {
    }

    public static String defaultName(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }
}
