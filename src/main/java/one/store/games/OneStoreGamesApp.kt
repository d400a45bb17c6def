/*
 * Application class that loads a native library, copies three strings from it into static fields,
 * and supplies WorkManager's configuration. It listens to both process and activity lifecycles
 * through itself. On creation it initializes Firebase, sends pending crash reports, and gives
 * WebView a per-process data directory on Android P and later. It also starts mobile ads
 * initialization on an IO coroutine. When a GamesActivity pauses because it is finishing, a stored
 * interstitial ad is shown once and then dropped.
 */
package one.store.games

import di.BaseOneStoreApplication
import di.InterstitialAdManager
import logging.ErrorReporter
import logging.Logger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import datasource.AuthDataSource
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity

class OneStoreGamesApp : BaseOneStoreApplication(), Configuration.Provider, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    companion object {
        @JvmStatic
        lateinit var nativeValue1: String

        @JvmStatic
        lateinit var nativeValue2: String

        @JvmStatic
        lateinit var nativeValue3: String

        /** The app's client id and secret (from the native lib), sent for the app token. */
        val clientId: String get() = nativeValue1
        val clientSecret: String get() = nativeValue2

        /**
         * Set in the instance init block; reading it before the application object is constructed
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: OneStoreGamesApp

        /**
         * The companion initializes with the class, before the instance init block calls the
         * external getters; without the loaded library those calls fail with UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("Main")
        }
    }

    /**
     * Runs at construction, before onCreate, so clientId and clientSecret can be read from then
     * on; reading them earlier throws, since the fields are lateinit.
     */
    init {
        instance = this
        nativeValue1 = get1()
        nativeValue3 = get3()
        nativeValue2 = get2()
    }

    lateinit var authDataSource: AuthDataSource

    lateinit var workerFactory: WorkerFactory

    /**
     * inject() is called before workerFactory is read, because workerFactory is lateinit and
     * reading it unset throws.
     */
    override val workManagerConfiguration: Configuration
        get() {
            inject()
            return Configuration.Builder().setWorkerFactory(workerFactory).build()
        }

    @JvmField
    var interstitialAdManager: InterstitialAdManager? = null

    /**
     * Kept until a finishing GamesActivity pauses, then shown and cleared, so a stored ad appears
     * at most once.
     */
    var interstitialAd: InterstitialAd? = null

    private external fun get1(): String

    private external fun get2(): String

    private external fun get3(): String

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Called each time the whole app comes to the foreground, because onCreate registers this
     * object with ProcessLifecycleOwner.
     */
    override fun onStart(owner: LifecycleOwner) {
        Logger.instance.tag("OneStoreGamesApp")
        ErrorReporter.report()
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {
        // Only a finishing GamesActivity triggers the ad; when no ad is stored, nothing happens.
        if (activity is GamesActivity && activity.isFinishing && interstitialAd != null) {
            interstitialAd?.show(activity)
            interstitialAd = null
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (interstitialAdManager != null) {
            if (interstitialAdManager != null && interstitialAdManager?.isShowing == false) {
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onCreate() {
        super<BaseOneStoreApplication>.onCreate()

        // The same object receives every activity's callbacks and the process-level lifecycle
        // events.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val scope = CoroutineScope(Dispatchers.IO)

        // Firebase is initialized before Crashlytics.getInstance, which needs a FirebaseApp to
        // exist.
        FirebaseApp.initializeApp(this)

        FirebaseCrashlytics.getInstance().sendUnsentReports()

        // Application.getProcessName exists from API 28, and WebView needs a separate data
        // directory for each process that uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            // In the main process the name equals packageName, so no suffix is set there.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Ad SDK initialization runs on the IO scope so it does not block onCreate.
        scope.launch {
            MobileAds.initialize(this@OneStoreGamesApp)
        }
    }
}
