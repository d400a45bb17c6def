package one.store.games.ui.games.mobile.feature.settings

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import one.store.games.R
import ui.settings.DialogClickHandler
import ui.settings.HiltAdvancedSettingsFragment

/** Advanced settings; its reset entry puts all settings back to their defaults after a confirmation. */
class AdvancedSettingsFragment : HiltAdvancedSettingsFragment() {

    lateinit var settingsInteractor: SettingsInteractor

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.mobile_settings_advanced, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == getString(R.string.pref_key_reset_settings)) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.reset_settings_warning_message_title)
                .setMessage(R.string.reset_settings_warning_message_description)
                .setPositiveButton(android.R.string.ok, DialogClickHandler(this, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            return true
        }
        return super.onPreferenceTreeClick(preference)
    }
}
