package one.store.games.ui.home

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.u0_2
import androidx.lifecycle.u_2
import base.FragmentView
import app.ui.binding.GameListBindingBase
import app.games.callbacks.GameActionReceiver
import app.games.callbacks.WrapperAdapter
import ui.console.ConsoleAdapter
import ui.console.ConsoleClickListener
import extensions.launchOnViewLifecycle
import app.home.AdLoadListener
import home.BaseHomeFragment
import home.EventHandler
import app.home.HomeViewModel
import home.ViewFocusListener
import listeners.ItemSelectListener
import observers.ResultObserver
import one.store.games.R
import one.store.games.data.remote.api.dto.Console
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import one.store.games.ui.home.host.HomeActivity
import one.store.games.ui.signIn.SignInActivity
import one.store.games.ui.signIn.tv.TvSignInActivity

class HomeFragment : BaseHomeFragment<GameListBindingBase>(), ConsoleClickListener, FragmentView {
    override val layoutId: Int get() = R.layout.fragment_home
    var adLoaded = false
    var myGamesInterstitialAd: R2.a? = null
    var favouritesInterstitialAd: R2.a? = null
    var retryCount = 0
    var paused = false
    var navigating = false
    var focusedIndex = 0

    val viewModel: HomeViewModel by viewModels()
    val itemsHolder = ConsoleAdapter(0).apply { items = ArrayList() }
    val broadcastReceiver = GameActionReceiver(this, 1)
    var consoles = ArrayList<Console>()

    override fun P() {
        super.P()

        val intentFilter = IntentFilter().apply {
            addAction("one.store.games.Max_Requests_Reached")
            addAction("one.store.games.Download_Error")
            addAction("one.store.games.Extraction_Error")
            addAction("one.store.games.Indexing_Done")
            addAction("one.store.games.Download_Canceled")
            addAction("one.store.games.Expired_or_Invalid_Subscription")
            addAction("one.store.games.Pending_Subscription")
            addAction("one.store.games.Open_Plans_Page_Expired")
            addAction("one.store.games.Open_Plans_Page_Max_Downloads")
        }

        D0.c_2.a(baseActivity!!).b(intentFilter, broadcastReceiver)
    }

    override fun N() {
        super.N()
        D0.c_2.a(baseActivity!!).d(broadcastReceiver)
    }

    override fun T(view: View, savedInstanceState: Bundle?) {
        binding.l(viewModel)
        viewModel.attachView(this)
        binding.d()

        launchOnViewLifecycle(u_2.CREATED) { }
        launchOnViewLifecycle(u_2.RESUMED) { }

        binding.carouselList.setItemSelectListener(ItemSelectListener(this, 18))

        viewModel.events.d(v(), u0_2(3, ResultObserver(this, 5)))

        binding.thumbnailCard.setBackgroundResource(R.drawable.focused_background)
        binding.iconView.setBackgroundResource(R.drawable.app_icon_bg)
        binding.thumbnailCard.onFocusChangeListener = ViewFocusListener(this, 0)
        binding.iconView.onFocusChangeListener = ViewFocusListener(this, 1)
        (baseActivity!! as HomeActivity).keyHandler = WrapperAdapter(this)
    }

    override fun onConsoleSelected(console: Console) {
        if (!isActivityBusy()) {
            notifyActivityWithCode(R.string.exception_msg_unknown_error)
            return
        }
        val tokenResponse = viewModel.tokenStore.a().tokenResponse
        if (tokenResponse != null && tokenResponse.accessToken.length != 0) {
            val fragment = viewModel.getView()
            if (fragment != null) {
                fragment.f0(GamesActivity.newIntent(fragment.baseActivity!!, console))
            }
        } else {
            viewModel.getView()?.openSignIn()
            viewModel.getView()?.notifyActivityWithCode(R.string.error_must_be_signed_in)
        }
    }

    fun openSignIn() {
        if (isActivityBusy()) {
            when {
                com.bumptech.glide.e_2.A(baseActivity!!) -> {
                    f0(Intent(baseActivity!!, TvSignInActivity::class.java))
                }
                else -> {
                    f0(Intent(baseActivity!!, SignInActivity::class.java))
                }
            }
        } else {
            notifyActivityWithCode(R.string.exception_msg_unknown_error)
        }
    }

    fun loadInterstitialAds() {
        if (viewModel.analytics.a().experienceVersion == "1_day" && viewModel.appConfig != null) {
            if (myGamesInterstitialAd == null) {
                R2.a.load(
                    baseActivity!!,
                    viewModel.appConfig?.advertisementDto?.first { it.name == "my_games_interstitial_1" }?.adId!!,
                    E2.g_2(A3.e_2(2)),
                    AdLoadListener(this, 0)
                )
            }

            if (favouritesInterstitialAd == null) {
                R2.a.load(
                    baseActivity!!,
                    viewModel.appConfig?.advertisementDto?.first { it.name == "favourites_interstitial_1" }?.adId!!,
                    E2.g_2(A3.e_2(2)),
                    AdLoadListener(this, 1)
                )
            }
        }
    }

    fun scheduleRefresh() {
        getHandler().postDelayed(EventHandler(this, 2), 50)
    }

    companion object

    fun setBadgeCount(count: Int) {
        if (count == 0) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = "$count"
        }
    }
}
