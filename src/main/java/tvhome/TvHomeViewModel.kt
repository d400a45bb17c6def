package tvhome

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.remote.AuthUseCases
import api.remote.ServiceGateway
import api.state.ConsoleListResult
import api.state.DownloadError
import api.state.DownloadResult
import app.auth.AuthComponent
import app.console.AccountRepository
import app.console.ApiHolder
import app.console.ConsoleRepository
import app.games.callbacks.CallbackAdapter
import app.ui2.FragmentHolder
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transform
import one.store.games.data.remote.api.dto.AccessTokenResponse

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

    /**
     * Must be set before first use; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var handler: Handler

    /** The consoles of the TV home, with the loading and error state. */
    val consolesData = MutableLiveData<TvHomeState>()

    /** The tab of the TV home menu that holds the D-pad ([MENU_PROFILE] or [MENU_GAMES]); none until one is opened. */
    val tvMainTabFlow = MutableStateFlow<Int?>(null)

    /** Whether the D-pad may scroll the consoles row. */
    val tvScrollingEnabled = MutableStateFlow(true)

    fun disableTvScrolling(disabled: Boolean) {
        // Inverted: passing true turns D-pad scrolling off.
        tvScrollingEnabled.value = !disabled
    }

    /** The app's sign-in to the backend (its access token), which the TV home's load checks with the consoles. */
    val loginFlowProvider: ConsoleRepository get() = consoleRepository

    /** The signed-in user's token: the app token (no user signed in yet) does not count. */
    val userToken: AccessTokenResponse?
        get() = consoleRepository.authDataSource.tokenStore.takeIf { it.userId.isNotEmpty() }?.accessTokenResponse

    /** Loads all the consoles of the backend into [consolesData] ([TvHomeLoadCollector]). */
    suspend fun refresh() {
        // Marks the state as loading but keeps the consoles already shown, so the row doesn't
        // empty during a refresh; before the first load the list is null.
        consolesData.value = TvHomeState(true, null, consolesData.value?.consoleList)
        // A new collector is built for each call and handed viewModelScope, so two refreshes run
        // two collectors.
        TvHomeLoadCollector(this)(viewModelScope)
    }
}

/** The access token check (a new app token when the stored one ran out) down to its result; a failed check fails. */
@Suppress("UNCHECKED_CAST")
fun ConsoleRepository.create(): Flow<ConsoleListResult> = (accessTokenFlow() as Flow<DownloadResult>).transform { result ->
    when (result) {
        is ConsoleListResult -> emit(result)
        is DownloadError -> throw IOException(result.throwable)
        else -> Unit
    }
}

/** The name TvHomeActivity knows the TV home view model by. */
typealias HomeViewModel = TvHomeViewModel
