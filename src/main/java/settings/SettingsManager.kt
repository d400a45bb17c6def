package settings

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes

/** Reads the user's settings, each named by the string resource holding its preference key. */
class SettingsManager(private val context: Context, private val preferences: SharedPreferences) {
    fun getFlag(@StringRes key: Int, default: Boolean): Boolean =
        preferences.getBoolean(context.getString(key), default)

    fun getString(@StringRes key: Int, default: String): String =
        preferences.getString(context.getString(key), default) ?: default

    fun getStringSet(@StringRes key: Int, default: Set<String>): Set<String> =
        preferences.getStringSet(context.getString(key), default) ?: default
}
