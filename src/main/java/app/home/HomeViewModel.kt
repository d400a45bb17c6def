/*
 * The view model of the home screen. It holds the repositories and use cases that this package's
 * coroutine extensions call, such as loadConfig, loadItems and mapItems. Its init starts
 * ConnectionStateObserver in viewModelScope, so connection collection lives as long as the view
 * model and is cancelled when the model is cleared. handler must be assigned before
 * onFreeForUClicked runs, because that method hides the keyboard with it and then navigates to the
 * search destination through the attached HomeFragment's activity.
 */
package app.home

import android.os.Build
import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.remote.AuthUseCases
import app.console.ConsoleRepository
import api.remote.ServiceGateway
import app.auth.AuthComponent
import app.ui2.FragmentHolder
import app.console.AccountRepository
import app.console.ApiHolder
import app.games.callbacks.CallbackAdapter
import util.DeviceUtils
import one.store.games.R
import one.store.games.data.remote.api.dto.AppConfig
import one.store.games.ui.home.HomeFragment
import one.store.games.ui.home.host.HomeActivity
import kotlinx.coroutines.launch

/**
 * View model for the Home screen.
 */
class HomeViewModel(
    val ageRatingRepository: AuthUseCases,
    val appRepository: ApiHolder,
    val consoleRepository: ServiceGateway,
    val accountRepository: AccountRepository,
    val connectionRepository: ConsoleRepository,
    val authRepository: AuthUseCases,
    val mapItemsUseCase: AuthComponent,
    val loadItemsUseCase: ConsoleRepository,
    @JvmField val connectionMonitor: CallbackAdapter,
    val versionRepository: AuthUseCases,
    val observeBannerUseCase: ConsoleRepository,
    val observeBottomNavigationUseCase: ServiceGateway,
    val analytics: ServiceGateway,
) : FragmentHolder() {

    @JvmField
    val events = MutableLiveData<Any>()

    @JvmField
    var appConfig: AppConfig? = null

    /**
     * Being lateinit, it throws UninitializedPropertyAccessException if onFreeForUClicked reads it
     * before it is assigned.
     */
    lateinit var handler: Handler

    init {
        // Connection state is only observed on API 24 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewModelScope.launch(block = ConnectionStateObserver(this, null))
        }
    }

    fun onFreeForUClicked(view: View) {
        DeviceUtils.hideKeyboard(view, handler)
        // The nullable cast lets a detached view model skip navigation, but an attached fragment
        // of another type throws ClassCastException.
        val fragment = attachedFragment() as HomeFragment?
        if (fragment != null) {
            (fragment.baseActivity as HomeActivity).navController.navigate(R.id.search)
        }
    }

    /** The fragment this view model is attached to, if any. */
    private fun attachedFragment(): Any? = getFragment()
}
