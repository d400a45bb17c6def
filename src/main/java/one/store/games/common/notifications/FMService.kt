package one.store.games.common.notifications

import core.AppComponent
import messaging.ComponentHolder
import messaging.TokenRegistration
import api.remote.ApiGateway
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import u6.i_2
import v5.p_2
import w6.b_2

class FMService : FirebaseMessagingService(), b_2 {
    var notifier: ApiGateway? = null
    val lock = Any()

    @Volatile
    var engineComponent: i_2? = null
    var initialized = false

    override fun b(): Any {
        if (engineComponent == null) {
            synchronized(lock) {
                if (engineComponent == null) {
                    engineComponent = i_2(this)
                }
            }
        }
        return engineComponent!!.b()
    }

    override fun d(message: p_2) {}

    override fun e(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            TokenRegistration(this@FMService, token)
        }
    }

    override fun onCreate() {
        if (!initialized) {
            initialized = true
            notifier = ApiGateway((b() as ComponentHolder as AppComponent).appComponent.notificationApi())
        }
        super.onCreate()
    }

    companion object {

    }
}
