package one.store.games

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthComponent
import com.google.firebase.messaging.FcmBroadcastProcessor
import di.AppComponent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import one.store.games.common.notifications.FMService
import one.store.games.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionStore
import stubs.backend.BackendServer

/**
 * Firebase messaging fed through its own broadcast processor, as a push from the platform arrives.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {

    private val app = ApplicationProvider.getApplicationContext<OneStoreGamesApp>()

    /**
     * Hands [intent] to the app as Firebase does a high-priority one: its broadcast processor starts the messaging
     * service (FMService, found by its MESSAGING_EVENT filter), which takes the intent from Firebase's queue.
     */
    private fun deliver(intent: Intent) {
        // FLAG_RECEIVER_FOREGROUND marks the intent as a high-priority delivery.
        FcmBroadcastProcessor(app).process(intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
        // Robolectric records the service start rather than running it, so the service is built
        // from the recorded intent.
        val start = runUntil(5) { shadowOf(app).nextStartedService }!!
        assertEquals(FMService::class.java.name, start.component!!.className)
        // No start flags, start id 1.
        Robolectric.buildService(FMService::class.java, start).create().startCommand(0, 1)
    }

    @Test
    fun aNewTokenReachesTheBackendForTheSignedInUser() {
        startBackendWithAnAppToken(app)
        // Built on the app's own API service, so the sign-in is stored in the app's session.
        val auth = AuthComponent((app.generatedComponent() as AppComponent).createStoreApiService())
        // collect() drains the sign-in flow; runBlocking returns only once it has completed.
        runBlocking { auth.signIn("player@onestore.games", "password123", "robolectric-device", false).collect() }

        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))

        // The user id is read only after the sign-in, when the session holds it.
        val userId = SessionStore(app).userId
        // The token reaches the backend asynchronously, so this polls until the backend holds it
        // for that user.
        assertEquals("fcm-token-1", runUntil(10) { BackendServer.start().firebaseToken(userId) })
    }

    @Test
    fun aMessageWhileTheAppIsNotOnScreenBecomesANotificationThatOpensIt() {
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), null)
        // A cached importance makes the app's process look off screen, the case in which the
        // message must become a notification.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))

        deliver(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "message-1")
            .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "New games").putExtra("gcm.n.body", "Ten new NES games"))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = runUntil(10) { notifications.allNotifications.firstOrNull() }!!
        assertEquals("New games", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ten new NES games", notification.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
    }
}
