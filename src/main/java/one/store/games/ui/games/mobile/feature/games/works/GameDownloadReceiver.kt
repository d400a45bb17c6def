/*
 * Handles the cancel action from the download notification. It deletes the temporary download
 * file, cancels the unique download work and tells in-app listeners, through a local broadcast,
 * which game was cancelled. Then, on the IO dispatcher, it runs PendingDownloadsCoroutine and
 * afterwards asks DownloadGameWork.downloadNext to queue the next waiting row. Dependencies are
 * resolved once per receiver instance from the app component.
 */
package one.store.games.ui.games.mobile.feature.games.works

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import di.AppComponent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.work.WorkManager
import app.files.PendingUseCase
import download.worker.PendingDownloadsCoroutine

class GameDownloadReceiver : BroadcastReceiver() {
    lateinit var sharedPreferences: SharedPreferences
    lateinit var pendingGamesDownloadsUseCase: PendingUseCase

    /**
     * Double-checked locking: the volatile flag lets later calls skip the lock once injection is
     * done.
     */
    @Volatile
    var initialized = false
    val initLock = Any()

    fun ensureInjected(context: Context?, intent: Intent?) {
        if (initialized) return
        synchronized(initLock) {
            if (initialized) return
            val appComponent = BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent
            // The preferences come from the component's downloadRepository provider, and the use
            // case wraps a fresh store API service.
            sharedPreferences = appComponent.downloadRepository.get()
            pendingGamesDownloadsUseCase = PendingUseCase(appComponent.createStoreApiService())
            initialized = true
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ensureInjected(context, intent)
        // The empty default means that when the key is absent or empty, no file is deleted.
        val path = sharedPreferences.getString("one.store.games.Temp_Key_File", "")
        val currentGameDownloaded = sharedPreferences.getString("one.store.games.Current_Game_Downloading", "")
        if(path?.isNotEmpty() == true)
            // deleteRecursively removes the path whether it is a single file or a directory tree.
            File(path).deleteRecursively()

        val applicationContext = context?.applicationContext
        // A null context makes the !! throw here, before any cancellation happens.
        WorkManager.getInstance(applicationContext!!).cancelUniqueWork(DownloadGameWork.Companion.getTaskName())
        LocalBroadcastManager.getInstance(context!!.applicationContext!!).sendBroadcast(
            Intent("one.store.games.Download_Canceled").apply {
                putExtra("one.store.games.Game_Unique_Id", currentGameDownloaded)
            }
        )
        // The launch happens in a new scope that is not tied to this receiver, and onReceive
        // returns before it finishes. Inside it, PendingDownloadsCoroutine completes before
        // downloadNext checks the rows.
        CoroutineScope(Dispatchers.IO).launch {
            PendingDownloadsCoroutine(this@GameDownloadReceiver); DownloadGameWork.downloadNext(applicationContext, pendingGamesDownloadsUseCase)
        }
    }

    companion object
}
