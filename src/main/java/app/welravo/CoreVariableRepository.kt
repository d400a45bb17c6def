package app.welravo

import android.content.SharedPreferences
import app.welravo.model.CoreSelectionItem
import app.welravo.model.SystemId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SharedSettings

/** The core options the user set, kept in [preferences] under "cv_<system>_<variable>". */
class CoreVariableRepository(settings: SharedSettings) {

    @JvmField
    val preferences: SharedPreferences = settings

    /** The saved values of the options of core [item] for system [systemID]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadSelection(item: CoreSelectionItem?, systemID: SystemId?): List<CoreVariable> =
        withContext(
            Dispatchers.IO,
            LoadWelraVoCoroutine(item, this, systemID, null) as suspend CoroutineScope.() -> List<CoreVariable>,
        )
}
