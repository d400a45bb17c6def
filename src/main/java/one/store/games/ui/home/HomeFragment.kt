/*
 * Drives the home screen through HomeViewModel: a console carousel, focus listeners and a key
 * handler set on HomeActivity. A local broadcast receiver listens for download, indexing and
 * subscription actions, and it is registered in onStart and removed in onStop, so events arrive
 * only while the fragment is started. Picking a console opens its games only for a signed-in user
 * with an access token; otherwise sign-in opens. Interstitial ads load for one plan tag.
 */
package one.store.games.ui.home

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui2.FragmentView
import app.ui.binding.GameListBindingBase
import app.games.callbacks.GameActionReceiver
import app.games.callbacks.CallbackAdapter
import ui.console.ConsoleAdapter
import ui.console.ConsoleClickListener
import extensions.launchOnViewLifecycle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.home.AdLoadListener
import home.BaseHomeFragment
import home.EventHandler
import app.home.HomeViewModel
import app.home.loadRepository
import app.home.observeBanner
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
    override fun getLayoutId(): Int = R.layout.fragment_home
    var adLoaded = false
    @JvmField
    var myGamesInterstitialAd: InterstitialAd? = null
    @JvmField
    var favouritesInterstitialAd: InterstitialAd? = null
    var retryCount = 0
    var paused = false
    var navigating = false
    var currentPosition = 0
    var returnFocusLeft = false
    var returnFocusRight = false

    val viewModel: HomeViewModel by viewModels()
    val consoleAdapter = ConsoleAdapter(0).apply { items = ArrayList<Any>() }
    val broadcastReceiver = GameActionReceiver(this, 1)
    var consoles = ArrayList<Console>()

    override fun onStart() {
        super.onStart()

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

        // LocalBroadcastManager delivers only intents sent within this process; onStop must
        // unregister the same receiver.
        LocalBroadcastManager.getInstance(baseActivity!!).registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(baseActivity!!).unregisterReceiver(broadcastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is set and attached before executePendingBindings, so the first binding
        // pass already reads it.
        binding.setViewModel(viewModel)
        viewModel.attachView(this)
        viewModel.handler = getHandler()
        binding.executePendingBindings()

        launchOnViewLifecycle(Lifecycle.State.CREATED) { viewModel.loadRepository() }
        launchOnViewLifecycle(Lifecycle.State.RESUMED) { viewModel.observeBanner() }

        consoleAdapter.listener = this
        binding.carouselList.adapter = consoleAdapter

        binding.carouselList.setItemSelectListener(ItemSelectListener(this, 18))

        viewModel.events.observe(viewLifecycleOwner, ResultObserver(this, 5))

        binding.thumbnailCard.setBackgroundResource(R.drawable.focused_background)
        binding.iconView.setBackgroundResource(R.drawable.app_icon_bg)
        binding.thumbnailCard.onFocusChangeListener = ViewFocusListener(this, 0)
        binding.iconView.onFocusChangeListener = ViewFocusListener(this, 1)
        (baseActivity!! as HomeActivity).keyHandler = CallbackAdapter(this)
    }

    override fun onConsoleSelected(console: Console) {
        // When isActivityBusy returns false, the selection is dropped and only an unknown-error
        // message is shown.
        if (!isActivityBusy()) {
            notifyActivityWithCode(R.string.exception_msg_unknown_error)
            return
        }
        // Only a signed-in user's token counts (the app token has no user)
        val tokenResponse = viewModel.connectionRepository.authDataSource.tokenStore.takeIf { it.userId.isNotEmpty() }?.accessTokenResponse
        // A token store without a userId yields a null response, and so does a blank access token.
        // Both lead to the sign-in screen plus the must-be-signed-in message; otherwise the games
        // screen opens for this console.
        if (tokenResponse != null && tokenResponse.accessToken.length != 0) {
            // The fragment held by the view model starts the activity; if that returns null,
            // nothing opens.
            val fragment = viewModel.getFragment() as HomeFragment?
            if (fragment != null) {
                fragment.startActivity(GamesActivity.newIntent(fragment.baseActivity!!, console))
            }
        } else {
            (viewModel.getFragment() as HomeFragment?)?.openSignIn()
            (viewModel.getFragment() as HomeFragment?)?.notifyActivityWithCode(R.string.error_must_be_signed_in)
        }
    }

    fun openSignIn() {
        // Opens the TV or the phone sign-in screen depending on DeviceUtils.isTv; when
        // isActivityBusy is false, only an error message shows.
        if (isActivityBusy()) {
            when {
                util.DeviceUtils.isTv(baseActivity!!) -> {
                    startActivity(Intent(baseActivity!!, TvSignInActivity::class.java))
                }
                else -> {
                    startActivity(Intent(baseActivity!!, SignInActivity::class.java))
                }
            }
        } else {
            notifyActivityWithCode(R.string.exception_msg_unknown_error)
        }
    }

    fun loadInterstitialAds() {
        // Ads load only for the 1_day plan tag with a config present. Each ad is requested only
        // while its field is null, so repeated calls skip an ad that is already held.
        if (viewModel.analytics.authDataSource.tokenStore.planTagName == "1_day" && viewModel.appConfig != null) {
            if (myGamesInterstitialAd == null) {
                // The config must list an advertisement with this exact name and a non-null id;
                // otherwise first throws NoSuchElementException or !! throws NullPointerException.
                InterstitialAd.load(
                    baseActivity!!,
                    viewModel.appConfig?.advertisements?.first { it.name == "my_games_interstitial_1" }?.adId!!,
                    AdRequest.Builder().build(),
                    AdLoadListener(this, 0)
                )
            }

            if (favouritesInterstitialAd == null) {
                InterstitialAd.load(
                    baseActivity!!,
                    viewModel.appConfig?.advertisements?.first { it.name == "favourites_interstitial_1" }?.adId!!,
                    AdRequest.Builder().build(),
                    AdLoadListener(this, 1)
                )
            }
        }
    }

    fun scheduleRefresh() {
        // Posts EventHandler to run 50 ms later on the fragment's handler instead of running it at
        // once.
        getHandler().postDelayed(EventHandler(this, 2), 50)
    }

    companion object

    fun setBadgeCount(count: Int) {
        // A count of zero hides the badge; any other value, negative ones included, is shown as
        // decimal text, so 3 shows "3".
        if (count == 0) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = "$count"
        }
    }
}
