package one.store.games.ui.splash

import G7.AppScope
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
import ui.splash.SplashRunnable
import ui.splash.SplashView
import ui.splash.SplashViewModel
import app.ui2.HostActivity

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : HostActivity(), SplashView, AppScope {
    private val viewModel: SplashViewModel by viewModels()

    override val contentLayoutId: Int
        get() = R.layout.base_lottie

    @Inject
    lateinit var splashHelper: HomeDialogFragment

    @Inject
    @JvmField
    var splashShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mBinding as LottieBindingBase).viewModel = viewModel
        viewModel.attach(this)
        (mBinding as LottieBindingBase).executePendingBindings()
        handler().postDelayed(SplashRunnable(this, 0), 2000L)
        handler().postDelayed(SplashRunnable(this, 1), 500L)
        handler().postDelayed(SplashRunnable(this, 2), 3000L)
    }

    override fun onScreenReady() {}

    fun navigateToHome() {
        startActivity(HomeActivity.newIntent(this))
        handler().removeCallbacksAndMessages(null)
        finish()
    }

    override fun resetUi() {
        super.resetUi()
        (mBinding as LottieBindingBase).mAnimationView.visibility = View.INVISIBLE
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
