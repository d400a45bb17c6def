package one.store.games.ui.games.mobile.feature.settings

import android.content.Context
import androidx.preference.PreferenceManager
import app.storage.StorageDirectories

/** What the settings screens do beyond storing a preference. */
class SettingsInteractor(private val context: Context, private val directoriesManager: StorageDirectories) {

    /**
     * Puts every setting back to its default: forgets the stored preferences (play, cores, gamepads and their key
     * bindings). The files in [directoriesManager]'s folders (games, saves, BIOS) are the user's and stay.
     */
    fun resetAllSettings() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
    }
}
