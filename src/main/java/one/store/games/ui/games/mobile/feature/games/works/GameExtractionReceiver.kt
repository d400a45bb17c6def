/*
 * Handles the cancel action for game extraction. It announces the cancellation with a global
 * broadcast and then cancels the unique ExtractGameWork. The app component is resolved once per
 * receiver instance.
 */
package one.store.games.ui.games.mobile.feature.games.works

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import di.AppComponent
import androidx.work.WorkManager

class GameExtractionReceiver : BroadcastReceiver() {
    @Volatile
    var initialized = false
    val initLock = Any()

    /**
     * This resolves the app component once under a lock and calls createStoreApiService without
     * storing the result.
     */
    fun ensureInjected(context: Context?, intent: Intent?) {
        if (initialized) return
        synchronized(initLock) {
            if (initialized) return
            val appComponent = BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent
            appComponent.createStoreApiService()
            initialized = true
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ensureInjected(context, intent)
        // This goes through Context.sendBroadcast rather than LocalBroadcastManager, so only
        // receivers registered with the system get it. When context is null it is skipped, and the
        // !! below throws.
        context?.sendBroadcast(
            Intent("one.store.games.Extraction_Canceled")
        )
        val applicationContext: Context = context!!.applicationContext
        WorkManager.getInstance(applicationContext).cancelUniqueWork(ExtractGameWork.Companion.getTaskName())
    }
}
