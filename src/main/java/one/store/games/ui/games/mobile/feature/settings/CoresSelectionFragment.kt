/*
 * Fills an empty preference screen with one core choice per system, built by coresProvider, which
 * must be set before onCreatePreferences runs.
 */
package one.store.games.ui.games.mobile.feature.settings

import android.os.Bundle
import one.store.games.R
import ui.settings.HiltCoresSelectionFragment

/** Chooses the core each system is played with. */
class CoresSelectionFragment : HiltCoresSelectionFragment() {

    lateinit var coresProvider: CoresSelectionPreferences

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.empty_preference_screen, rootKey)
        coresProvider.addCoresSelectionPreferences(preferenceScreen)
    }
}
