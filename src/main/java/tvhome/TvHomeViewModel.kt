package tvhome

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import api.remote.AuthUseCases
import api.remote.ServiceGateway
import app.auth.AuthComponent
import app.console.AccountRepository
import app.console.AllConsolesFetcher
import app.console.ApiHolder
import app.console.ConsoleRepository
import app.games.callbacks.CallbackAdapter
import app.ui2.FragmentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.store.games.data.remote.api.dto.Console

/** View model of the TV home (TvHomeFragment in HomeActivity, and TvHomeActivity). */
class TvHomeViewModel(
    val authUseCases: AuthUseCases,
    val apiHolder: ApiHolder,
    val serviceGateway: ServiceGateway,
    val accountRepository: AccountRepository,
    val consoleRepository: ConsoleRepository,
    val gamesStoreService: AuthUseCases,
    val authComponent: AuthComponent,
    val loadItemsUseCase: ConsoleRepository,
    val directoriesClient: AuthComponent,
    val storeRepository: AuthUseCases,
    @JvmField val connectionMonitor: CallbackAdapter,
    val userRepository: ServiceGateway,
) : FragmentHolder() {

    lateinit var handler: Handler

    /** The consoles of the TV home, with the loading and error state. */
    val consolesData = MutableLiveData<TvHomeState>()

    /** The menu row of the TV home that has the focus ([MENU_PROFILE] or [MENU_GAMES]). */
    val tvMainTabFlow = MutableStateFlow(MENU_GAMES)

    /** Whether the D-pad may scroll the consoles row. */
    val tvScrollingEnabled = MutableStateFlow(true)

    fun disableTvScrolling(disabled: Boolean) {
        tvScrollingEnabled.value = !disabled
    }

    /** Loads all the consoles of the backend into [consolesData]. */
    suspend fun refresh() {
        consolesData.value = TvHomeState(true, null, null)
        flow(AllConsolesFetcher(serviceGateway))
            .flowOn(Dispatchers.IO)
            .catch { error -> consolesData.value = TvHomeState(false, error, null) }
            .collect { result ->
                @Suppress("UNCHECKED_CAST")
                consolesData.value = TvHomeState(false, null, result.value as List<Console>)
            }
    }
}

/** The name TvHomeActivity knows the TV home view model by. */
typealias HomeViewModel = TvHomeViewModel
