/*
 * Runs a TV home screen's sign-in check. It loads the app config once and hides settings when the
 * config disables them. It then either signs in with credentials read from string resources or
 * tells the view to proceed. Config loading and sign-in run in viewModelScope, so they are
 * cancelled along with the view model, and each sign-in state is turned into view calls for
 * loading, messages and completion.
 */
package one.store.games.ui.home.tv

import android.os.Handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import account.SignInUserUseCase

import accesstoken.GetUserAccessTokenAndInfo

import base.BaseViewModel

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import one.store.games.R
import one.store.games.data.remote.api.dto.AppConfig
import one.store.games.data.remote.api.dto.Console

import signin.SignInState
import signin.SignInUtils

import appconfig.GetAppConfigUseCase

import consoles.GetAllLocalConsolesUseCase
import consoles.GetAllConsolesUseCase
import consoles.GetUserConsolesUseCase
import consoles.StoreLocalConsolesUseCase

import usecases.CheckForValidUserAccessTokenUseCase

import tvhomeview.TvHomeView

import downloads.CheckPendingDownloadsUseCase

class TvHomeViewModel(
    private val checkPendingDownloads: CheckPendingDownloadsUseCase,
    private val getAllLocalConsolesUseCase: GetAllLocalConsolesUseCase,
    private val getAllConsolesUseCase: GetAllConsolesUseCase,
    private val getUserConsolesUseCase: GetUserConsolesUseCase,
    private val checkForValidUserAccessTokenUseCase: CheckForValidUserAccessTokenUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getUserAccessTokenAndInfo: GetUserAccessTokenAndInfo,
    private val storeLocalConsolesUseCase: StoreLocalConsolesUseCase,
    private val signInUserUseCase: SignInUserUseCase
) : BaseViewModel<TvHomeView>() {

    private lateinit var handler: Handler

    /**
     * Null until the first checkSignInReview call fetches it, and that null is what triggers the
     * fetch.
     */
    private var appConfig: AppConfig? = null
    var consolesLiveData = MutableLiveData<List<Console>>()

    /**
     * Returns at once, while the store runs in viewModelScope and is dropped if the view model is
     * cleared first.
     */
    private fun storeConsoles(list: List<Console>) {
        viewModelScope.launch {
            storeLocalConsolesUseCase.invoke(list)
        }
    }

    private fun handleAppConfig(appConfig: AppConfig) {
        this.appConfig = appConfig
        // Settings are only hidden here and never shown again, so a config that enables them has
        // no effect through this method.
        if (!appConfig.isSettingsEnabled) getView()?.hideSettings()
    }

    // Signs in with the review test account when the sign-in bypass applies; otherwise the view proceeds as usual.
    fun checkSignInReview(finishOnSuccess: Boolean) {
        // On the first call there is no config yet, so it is fetched and this method runs again.
        // The recursion stops because handleAppConfig has set appConfig to a non-null value.
        if (appConfig == null) {
            viewModelScope.launch {
                handleAppConfig(getAppConfigUseCase.invoke())
                checkSignInReview(finishOnSuccess)
            }
            return
        }
        if (appConfig?.isSignInByPassEnabled == true) {
            // The stored account is used only when the config flag is on and SignInUtils agrees
            // for this device; otherwise the view proceeds.
            if (SignInUtils.shouldBypassSignIn(getView()?.getContext()!!)) {
                signInUserUseCase
                    .invoke(
                        getView()?.getContext()?.getString(R.string.test_uu)!!,
                        getView()?.getContext()?.getString(R.string.test_pd)!!,
                        SignInUtils.getDeviceId(getView()?.getContext()!!)
                    )
                    .onEach {
                        // Success and Error both call hideLoading, so whichever one ends the flow
                        // clears what Loading showed.
                        when (it) {
                            is SignInState.Loading -> {
                                getView()?.showLoading()
                            }

                            is SignInState.Success -> {
                                getView()?.hideLoading()
                                getView()?.showMessage(R.string.sign_in_successfully)
                                // finishOnSuccess chooses between closing the screen and letting
                                // it continue after sign-in.
                                if (finishOnSuccess) getView()?.closeScreen()
                                else getView()?.onSignInCompleted()
                            }

                            is SignInState.Error -> {
                                getView()?.hideLoading()
                                getView()?.showMessage(R.string.something_went_wrong)
                            }
                        }

                    }
                    .launchIn(viewModelScope)
            } else {
                getView()?.proceed()
            }
        } else {
            getView()?.proceed()
        }

    }
}
