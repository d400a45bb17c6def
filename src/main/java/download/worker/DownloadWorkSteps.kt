package download.worker

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import api.state.DownloadResult
import app.util.SubscriptionState
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorReporter
import logging.Logger
import one.store.games.data.remote.api.dto.SubscriptionExtended
import one.store.games.ui.games.mobile.feature.games.works.DownloadGameWork

/** Keeps the user's subscription, as the backend answers it, for the download's error handling. */
class SubscriptionCollector(private val holder: SubscriptionState) : suspend (DownloadResult?) -> Unit {
    override suspend fun invoke(value: DownloadResult?) {
        holder.subscription = value?.data as SubscriptionExtended?
    }
}

/** The subscription could not be loaded: logged; the download request goes on and the backend decides. */
class SubscriptionErrorHandler(
    private val work: DownloadGameWork,
    private val gameId: String?,
) : suspend (FlowCollector<DownloadResult?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DownloadResult?>, error: Throwable) {
        Logger.tag("DownloadGameWork")
        ErrorReporter.report("subscription of the download of $gameId: ${error.message}")
    }
}

/** The device id the backend ties the downloads to. */
@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
