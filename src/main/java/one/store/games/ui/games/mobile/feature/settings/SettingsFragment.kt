/*
 * Hosts the settings preference screen inflated from R.xml.mobile_settings. onAttach builds the
 * SettingsInteractor from the application's component before the screen is created. A click on the
 * reset entry is answered with a confirmation dialog, and its OK button is handled by a
 * DialogClickHandler bound to this fragment.
 */
package one.store.games.ui.games.mobile.feature.settings

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.storage.StorageDirectories
import di.AppComponent
import di.BaseOneStoreApplication
import one.store.games.R
import ui.settings.DialogClickHandler

/** The settings screen; its reset entry puts all settings back to their defaults after a confirmation. */
class SettingsFragment : PreferenceFragmentCompat() {

    lateinit var settingsInteractor: SettingsInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assumes the application is a BaseOneStoreApplication whose generated component is an
        // AppComponent; otherwise these casts throw ClassCastException as soon as the fragment
        // attaches.
        val appComponent = (context.applicationContext as BaseOneStoreApplication).generatedComponent() as AppComponent
        settingsInteractor = SettingsInteractor(context.applicationContext, appComponent.directoriesManager.get() as StorageDirectories)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.mobile_settings, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == getString(R.string.pref_key_reset_settings)) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.reset_settings_warning_message_title)
                .setMessage(R.string.reset_settings_warning_message_description)
                .setPositiveButton(android.R.string.ok, DialogClickHandler(this, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // Returning true marks the click as handled, so the default handling does not also run
            // for the reset entry.
            return true
        }
        return super.onPreferenceTreeClick(preference)
    }
}
