package one.store.games.ui.games.mobile.feature.games

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receiver of the download and extraction state broadcasts ("one.store.games.Download_..."); the screens react to them. */
abstract class GameDownloadStatesBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
