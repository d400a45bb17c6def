/*
 * Adds one list preference to the screen for each CoreState entry with more than one selection
 * item. Its entries and stored values are the same ids, its default is the first id, and its
 * summary shows the current choice.
 */
package one.store.games.ui.games.mobile.feature.settings

import androidx.preference.ListPreference
import androidx.preference.PreferenceScreen
import app.welravo.model.CoreState
import java.util.Locale

/** The core of each system that more than one core runs, stored where the game launcher reads it. */
class CoresSelectionPreferences {

    fun addCoresSelectionPreferences(screen: PreferenceScreen) {
        // Systems with a single selection item get no preference.
        CoreState.all().filter { it.selectionItems.size > 1 }.forEach { system ->
            val cores = system.selectionItems.map { it.systemId.id }.toTypedArray()
            screen.addPreference(ListPreference(screen.context).apply {
                // The key is the fixed prefix plus the system id; anything reading the choice must
                // build the same key.
                key = "pref_key_core_selection_" + system.systemId.id
                // The title is the system id in upper case, using Locale.ROOT so the result does
                // not depend on the device language.
                title = system.systemId.id.uppercase(Locale.ROOT)
                entries = cores
                entryValues = cores
                // The default applies only while no value is stored under the key.
                setDefaultValue(cores.first())
                summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
                isIconSpaceReserved = false
            })
        }
    }
}
