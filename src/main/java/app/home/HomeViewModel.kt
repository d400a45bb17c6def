package app.home

import android.os.Build
import android.os.Handler
import android.view.View
import androidx.lifecycle.Q_2
import androidx.lifecycle.viewModelScope
import api.remote.AuthUseCases
import app.console.ConsoleRepository
import api.remote.ServiceGateway
import app.auth.AuthComponent
import app.base.BaseViewModel
import app.console.AccountRepository
import app.console.ApiHolder
import app.games.callbacks.WrapperAdapter
import com.bumptech.glide.e_2
import one.store.games.R
import one.store.games.data.remote.api.dto.AppConfig
import one.store.games.ui.home.HomeFragment
import one.store.games.ui.home.host.HomeActivity
import kotlinx.coroutines.launch

/**
 * View model for the Home screen.
 */
class HomeViewModel(
    val ageRatingRepository: ApiHolder,
    val appRepository: AuthUseCases,
    val consoleRepository: AccountRepository,
    val urlRepository: ServiceGateway,
    val connectionRepository: ConsoleRepository,
    val authRepository: ApiHolder,
    val mapItemsUseCase: AuthComponent,
    val loadItemsUseCase: ConsoleRepository,
    val pageStatesStore: WrapperAdapter,
    val versionRepository: ApiHolder,
    val observeBannerUseCase: ConsoleRepository,
    val observeBottomNavigationUseCase: AccountRepository,
    val analytics: AccountRepository,
) : BaseViewModel() {

    val events = Q_2()

    var appConfig: AppConfig? = null

    lateinit var handler: Handler

    init {
        // Connection state is only observed on API 24 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewModelScope.launch(block = ConnectionStateObserver(this, null))
        }
    }

    fun attachHandler(view: View) {
        e_2.C(view, handler)
        val fragment = attachedFragment() as HomeFragment?
        if (fragment != null) {
            (fragment.hostActivity as HomeActivity).navController.k(R.id.search)
        }
    }
}
