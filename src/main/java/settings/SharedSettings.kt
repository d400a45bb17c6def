package settings

import android.content.SharedPreferences

/** The app's default shared preferences (settings of play, input and cores), handed out by the app graph. */
class SharedSettings(prefs: SharedPreferences) : SharedPreferences by prefs
