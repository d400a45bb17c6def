package one.store.games.ui.games.mobile.feature.settings

import android.os.Bundle
import androidx.preference.Preference
import cache.CacheClient
import one.store.games.R
import ui.settings.HiltBiosSettingsFragment

/** The BIOS files the cores need, each shown as found or missing in the system folder of [biosWrapper]. */
class BiosSettingsFragment : HiltBiosSettingsFragment() {

    lateinit var biosWrapper: CacheClient

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.empty_preference_screen, rootKey)
        val systemDir = biosWrapper.directoriesManager.systemDir
        BIOS_FILES.forEach { (file, system) ->
            val found = systemDir.resolve(file).isFile
            preferenceScreen.addPreference(Preference(preferenceManager.context).apply {
                title = file
                summary = getString(if (found) R.string.settings_bios_found else R.string.settings_bios_missing, system)
                isEnabled = found
                isIconSpaceReserved = false
            })
        }
    }

    companion object {
        /** The BIOS files of the systems whose cores use one, with the system. */
        val BIOS_FILES = listOf(
            "scph5500.bin" to "PlayStation", "scph5501.bin" to "PlayStation", "scph5502.bin" to "PlayStation",
            "bios7.bin" to "Nintendo DS", "bios9.bin" to "Nintendo DS", "firmware.bin" to "Nintendo DS",
        )
    }
}
