package app.data

import android.net.ConnectivityManager
import android.net.Network
import app.games.callbacks.CallbackAdapter
import app.network.ConnectionState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * The block of the home screen's connectivity callbackFlow: sends [ConnectionState]s from the
 * ConnectivityManager held by [connectionMonitor] until the flow is closed.
 */
class RefreshFlow(
    private val connectionMonitor: CallbackAdapter,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (ProducerScope<ConnectionState>) -> Unit {

    /**
     * Suspends in awaitClose until the flow is cancelled or closed, so each collection holds
     * exactly one registered callback.
     */
    override suspend fun invoke(scope: ProducerScope<ConnectionState>) {
        // The CallbackAdapter must have been built with a kind other than 19; otherwise this cast
        // throws.
        val connectivityManager = connectionMonitor.wrapped as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend does not suspend inside the system callback. If the channel cannot take
                // the state, that state is dropped.
                scope.trySend(ConnectionState.AVAILABLE)
            }

            override fun onLost(network: Network) {
                scope.trySend(ConnectionState.LOST)
            }

            override fun onUnavailable() {
                scope.trySend(ConnectionState.UNAVAILABLE)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        scope.awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
