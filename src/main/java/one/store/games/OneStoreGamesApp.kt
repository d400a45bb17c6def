package one.store.games

import di.BaseOneStoreApplication
import di.InitializeAdsCoroutine
import di.InterstitialAdManager
import core.InterstitialLoadCoroutine
import logging.ErrorReporter
import logging.Logger
import N4.g_2
import ads.PopupDialog
import auth.AuthDataSource
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import one.store.games.ui.home.host.HomeActivity
import q1.c_2
import storage.Preferences

class OneStoreGamesApp : BaseOneStoreApplication(), c_2, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    companion object {
        @JvmStatic
        lateinit var nativeValue1: String

        @JvmStatic
        lateinit var nativeValue2: String

        @JvmStatic
        lateinit var nativeValue3: String

        lateinit var instance: OneStoreGamesApp

        init {
            System.loadLibrary("Main")
        }
    }

    init {
        instance = this
        nativeValue1 = get1()
        nativeValue3 = get3()
        nativeValue2 = get2()
    }

    lateinit var tracker: AuthDataSource

    lateinit var preferences: Preferences

    var sessionState: InterstitialAdManager? = null

    var interstitialAd: PopupDialog? = null

    private external fun get1(): String

    private external fun get2(): String

    private external fun get3(): String

    override fun B(owner: LifecycleOwner) {}

    override fun L(owner: LifecycleOwner) {}

    override fun a(owner: LifecycleOwner) {
        Logger.instance.tag("OneStoreGamesApp")
        ErrorReporter.report()
    }

    override fun h(owner: LifecycleOwner) {}

    override fun l(owner: LifecycleOwner) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is GamesActivity) {
            CoroutineScope(Dispatchers.IO).launch {
                InterstitialLoadCoroutine(this@OneStoreGamesApp)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val homeScreen = activity is HomeActivity
        if (activity is GamesActivity && interstitialAd != null) {
            interstitialAd?.show(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (sessionState != null) {
            if (sessionState != null && sessionState?.isShowing == false) {
                val homeScreen = activity is HomeActivity
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.I.F.a(this)

        val scope = CoroutineScope(Dispatchers.IO)

        g_2.e(this)

        val controller = U4.c_2.a().a.g
        controller.n.d(true)
        val pendingTask = controller.o_3.a

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        scope.launch {
            InitializeAdsCoroutine(this@OneStoreGamesApp)
        }
    }
}
