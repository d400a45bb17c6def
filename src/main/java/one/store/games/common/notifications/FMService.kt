/*
 * Firebase messaging service that builds its API gateway from the app's dependency component on
 * first creation. It launches TokenRegistration on an IO coroutine for each new push token. The
 * component is fetched lazily from the application under double-checked locking on lock, and
 * received messages are ignored.
 */
package one.store.games.common.notifications

import di.AppComponent
import messaging.TokenRegistration
import api.remote.ApiGateway
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FMService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    var apiGateway: ApiGateway? = null
    val lock = Any()

    @Volatile
    var componentManager: GeneratedComponentManager<*>? = null
    var initialized = false

    override fun generatedComponent(): Any {
        // componentManager is volatile, so this check outside the lock sees writes from other
        // threads; the second check inside the lock keeps two threads from both assigning it.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    // The cast throws ClassCastException if the application does not implement
                    // GeneratedComponentManager.
                    componentManager = application as GeneratedComponentManager<*>
                }
            }
        }
        return componentManager!!.generatedComponent()!!
    }

    override fun onMessageReceived(message: RemoteMessage) {}

    override fun onNewToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            TokenRegistration(this@FMService, token)
        }
    }

    override fun onCreate() {
        // The initialized flag keeps a repeated onCreate from building the gateway twice.
        if (!initialized) {
            initialized = true
            apiGateway = ApiGateway((generatedComponent() as AppComponent).createStoreApiService())
        }
        super.onCreate()
    }

    companion object {

    }
}
