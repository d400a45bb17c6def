/*
 * Shows the TV home screen's console list and routes D-pad keys and console picks. Each state that
 * arrives from the view model's consolesData replaces the console list, passes it to the adapter
 * and schedules a delayed focus request. A key handler set on the host HomeActivity decides, by
 * the current main tab, which D-pad presses it consumes. Picking a console opens sign-in when
 * there is no access token and the games screen otherwise. The list's layout manager state is
 * saved on pause and restored on resume.
 */
package one.store.games.ui.home.tv

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import base.HostedFragment
import util.DeviceUtils
import input.KeyEventHandler
import kotlinx.coroutines.flow.StateFlow
import ui.console.ConsoleClickListener
import app.ui.binding.ListSectionBinding
import extensions.repeatOnLifecycle
import loaders.DataLoader
import one.store.games.R
import one.store.games.data.remote.api.dto.Console
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity
import one.store.games.ui.home.host.HomeActivity
import one.store.games.ui.signIn.SignInActivity
import one.store.games.ui.signIn.tv.TvSignInActivity
import tvhome.FocusRequest
import tvhome.TvBaseFragment
import tvhome.TvHomeAdapter
import tvhome.TvHomeCollector
import tvhome.TvHomeState
import tvhome.TvHomeViewModel

class TvHomeFragment : TvBaseFragment<ListSectionBinding>(), ConsoleClickListener, HostedFragment {

    private var lastPosition = 0
    /**
     * Holds the list's layout manager state from the last onPause; it stays null until the first
     * pause, so the first onResume restores nothing.
     */
    private var layoutManagerState: Parcelable? = null

    val viewModel: TvHomeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragmen_tv_home

    var dataLoader: DataLoader? = null
    var consoles = arrayListOf<Console>()
    private var items: List<Console>? = null
    private val adapter = TvHomeAdapter()

    var selectedIndex: Int = 0
    var focusPending: Boolean = false

    override fun onPause() {
        super.onPause()
        layoutManagerState = viewDataBinding.itemsList.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        layoutManagerState?.let {
            viewDataBinding.itemsList.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewDataBinding
        binding.setViewModel(viewModel)
        viewModel.attach(this)
        binding.executePendingBindings()

        // Registers TvHomeCollector with repeatOnLifecycle for the CREATED state.
        repeatOnLifecycle(Lifecycle.State.CREATED, TvHomeCollector(this))

        // Observed with viewLifecycleOwner, so setData only runs while the fragment's view exists.
        viewModel.consolesData.observe(viewLifecycleOwner) { result ->
            setData(result)
        }

        // Routes adapter clicks to onConsoleSelected, which picks the sign-in or the games screen.
        val adapterListener = ConsoleClickListener { console: Console ->
            this.onConsoleSelected(console)
        }
        adapter.listener = adapterListener
        binding.itemsList.adapter = adapter

        binding.detailCard.setBackgroundResource(R.drawable.card_no_element_focus)

        binding.rootCard.setBackgroundResource(R.drawable.card_profile_container)

        binding.detailCard.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            v.isSelected = hasFocus
        }
        binding.rootCard.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            v.isSelected = hasFocus
        }

        (baseActivity!! as HomeActivity).keyHandler = KeyEventHandler { event: KeyEvent ->
            if (event !is KeyEvent) {
                false
            } else when (event.keyCode) {
                // Up is consumed only on the profile tab.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val tab = viewModel.tvMainTabFlow.current()
                    tab == tvhome.MENU_PROFILE
                }

                // Down is consumed on the profile and games tabs; only the games tab also calls
                // disableTvScrolling(true).
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val tab = viewModel.tvMainTabFlow.current()
                    when (tab) {
                        tvhome.MENU_PROFILE -> true
                        tvhome.MENU_GAMES -> {
                            viewModel.disableTvScrolling(true)
                            true
                        }
                        else -> false
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    val tab = viewModel.tvMainTabFlow.current()
                    when (tab) {
                        tvhome.MENU_GAMES -> {
                            viewModel.disableTvScrolling(true)
                            true
                        }
                        tvhome.MENU_PROFILE -> true
                        else -> false
                    }
                }

                // On the profile tab the argument to disableTvScrolling depends on selectedIndex:
                // with 5 consoles, an index of 3 passes false and an index of 6 passes true.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    val tab = viewModel.tvMainTabFlow.current()
                    when (tab) {
                        tvhome.MENU_PROFILE -> {
                            if (consoles.size >= selectedIndex) {
                                viewModel.disableTvScrolling(false)
                            } else {
                                viewModel.disableTvScrolling(true)
                            }
                            true
                        }

                        tvhome.MENU_GAMES -> {
                            viewModel.disableTvScrolling(true)
                            true
                        }
                        else -> false
                    }
                }
                else -> false
            }
        }
    }

    fun scheduleFocusRequest() {
        // Set before posting, so it is already true when the posted FocusRequest runs 50 ms later.
        focusPending = true
        getHandler().postDelayed(FocusRequest(this@TvHomeFragment), 50L)
    }

    fun setData(state: TvHomeState) {
        if (state.isLoading) {
        } else if (state.error != null) {
            // After an error the message appears only when there is no console list; otherwise the
            // list already shown is kept.
            if (state.consoleList.isNullOrEmpty()) {
                notifyActivityWithCode(R.string.err_something_wrong, state.error.message)
            }
        } else {
            // Clears the list before adding, so each new state replaces the consoles instead of
            // appending; a null list leaves it empty.
            consoles.clear()
            consoles.addAll(state.consoleList.orEmpty())

            adapter.setData(consoles)
            // A focus request follows every successful load.
            scheduleFocusRequest()
        }
    }

    override fun onConsoleSelected(console: Console) {
        // Continues only when isActivityBusy() returns true; otherwise it shows the busy message
        // and stops.
        if (!isActivityBusy()) {
            notifyActivityWithCode(R.string.err_activity_busy)
            return
        }
        val response = viewModel.userToken
        // A missing token or an empty access token counts as not signed in.
        if (response == null || response.accessToken.isEmpty()) {
            (viewModel.getFragment() as TvHomeFragment?)?.navigateToSignIn()
            (viewModel.getFragment() as TvHomeFragment?)?.notifyActivityWithCode(R.string.err_not_sign_in)
        } else {
            // The games screen is started from the fragment that the view model returns, for the
            // picked console.
            val fragment = viewModel.getFragment() as TvHomeFragment?
            fragment?.startActivity(
                GamesActivity.intentFor(
                    fragment.baseActivity!!,
                    console
                )
            )
        }
    }

    /** Shows the message of [code]; the host shows messages by code only, so [detail] is not shown. */
    private fun notifyActivityWithCode(code: Int, @Suppress("UNUSED_PARAMETER") detail: String?) = notifyActivityWithCode(code)

    fun navigateToSignIn() {
        // Same isActivityBusy guard as onConsoleSelected.
        if (!isActivityBusy()) {
            notifyActivityWithCode(R.string.err_activity_busy)
            return
        }
        when {
            // TV devices get TvSignInActivity; all others get SignInActivity.
            DeviceUtils.isTv(baseActivity!!) -> startActivity(Intent(baseActivity!!, TvSignInActivity::class.java))
            else -> startActivity(Intent(baseActivity!!, SignInActivity::class.java))
        }
    }
}

/** The current value of a state flow. */
private fun <T> StateFlow<T>.current(): T = value
