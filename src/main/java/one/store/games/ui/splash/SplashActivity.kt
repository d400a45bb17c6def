/*
 * Shows a splash animation bound to SplashViewModel and schedules three delayed SplashAction
 * callbacks on the activity's handler, at 500, 2000 and 3000 ms. navigateToHome opens the home
 * screen and clears every pending handler callback before finishing, so no scheduled action runs
 * after it.
 */
package one.store.games.ui.splash

import di.AppScope
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.LottieBindingBase
import dagger.hilt.android.AndroidEntryPoint
import app.home.HomeDialogFragment
import javax.inject.Inject
import one.store.games.R
import one.store.games.ui.home.host.HomeActivity
import ui.splash.SplashAction
import ui.splash.SplashView
import ui.splash.SplashViewModel
import app.ui2.HostActivity
import app.game.coroutines.ActivityInjector

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : HostActivity(), SplashView, AppScope {
    val viewModel: SplashViewModel by viewModels()

    override val contentLayoutId: Int
        get() = R.layout.activity_splash

    @JvmField
    var noInternetDialog: HomeDialogFragment? = null

    @Inject
    @JvmField
    var isTv: Boolean = false

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 15))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mBinding as LottieBindingBase).viewModel = viewModel
        viewModel.attach(this)
        (mBinding as LottieBindingBase).executePendingBindings()
        // Posted in code order but run by delay: the 500 ms action runs first, then the 2000 ms
        // one, then the 3000 ms one, all counted from this point in onCreate.
        handler().postDelayed(SplashAction(this, 0), 2000L)
        handler().postDelayed(SplashAction(this, 1), 500L)
        handler().postDelayed(SplashAction(this, 2), 3000L)
    }

    override fun onScreenReady() {}

    fun navigateToHome() {
        startActivity(HomeActivity.newIntent(this))
        // Passing null removes every pending callback and message on this handler, not only the
        // SplashActions posted in onCreate.
        handler().removeCallbacksAndMessages(null)
        finish()
    }

    /**
     * INVISIBLE hides the animation view but keeps its space in the layout, so nothing else shifts
     * when it disappears.
     */
    override fun resetUi() {
        super.resetUi()
        (mBinding as LottieBindingBase).mAnimationView.visibility = View.INVISIBLE
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
