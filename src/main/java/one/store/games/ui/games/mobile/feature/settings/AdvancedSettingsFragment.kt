/*
 * Builds the advanced settings screen from XML and fills the cache size list in code. The list
 * holds sizes that double from 64 MiB up to 8 GiB, and it defaults to the current cache limit when
 * nothing is stored yet. Clicking the reset entry opens a confirmation dialog instead of resetting
 * directly. Only its OK button reaches DialogClickHandler.
 */
package one.store.games.ui.games.mobile.feature.settings

import android.os.Bundle
import android.text.format.Formatter
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.cache.CacheSizing
import one.store.games.R
import ui.settings.DialogClickHandler
import ui.settings.HiltAdvancedSettingsFragment

/**
 * Advanced settings (rumble, tilt sensitivity, low latency audio, save sync, games cache size); its reset entry puts
 * all settings back to their defaults after a confirmation.
 */
class AdvancedSettingsFragment : HiltAdvancedSettingsFragment() {

    lateinit var settingsInteractor: SettingsInteractor

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.mobile_settings_advanced, rootKey)
        findPreference<ListPreference>(getString(R.string.key_preference_max_cache_size))?.apply {
            // Doubling from 64 MiB while at most 8 GiB gives eight sizes: 64, 128, 256 and 512
            // MiB, then 1, 2, 4 and 8 GiB.
            val sizes = generateSequence(64L * 1024 * 1024) { it * 2 }.takeWhile { it <= 8L * 1024 * 1024 * 1024 }.toList()
            entries = sizes.map { Formatter.formatShortFileSize(context, it) }.toTypedArray()
            // The stored values are byte counts written as decimal strings.
            entryValues = sizes.map { it.toString() }.toTypedArray()
            // Runs only when no value is stored yet, so a user's choice is never overwritten.
            if (value == null) value = CacheSizing.getCacheLimit().toString()
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == getString(R.string.pref_key_reset_settings)) {
            // OK is handed to DialogClickHandler with code 0; Cancel just dismisses the dialog.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.reset_settings_warning_message_title)
                .setMessage(R.string.reset_settings_warning_message_description)
                .setPositiveButton(android.R.string.ok, DialogClickHandler(this, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // Returning true marks the click as handled, so the default handling does not run.
            return true
        }
        return super.onPreferenceTreeClick(preference)
    }
}
