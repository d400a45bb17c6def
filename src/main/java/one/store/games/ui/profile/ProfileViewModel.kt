/*
 * Backs a profile screen with ObservableFields for data binding that start as empty strings, and
 * with a LiveData for the subscription. Opening games passes the stored user's games credentials
 * to the view. Signing out clears the auth session, then shows a message and tells the view to log
 * out.
 */
package one.store.games.ui.profile

import profileview.ProfileView

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import account.GetUserInfoUseCase
import account.GetUserPlanUseCase

import signin.SignInUtils

import base.BaseViewModel

import one.store.games.R
import one.store.games.data.remote.api.dto.SubscriptionDto
import one.store.games.data.remote.api.dto.User

import repository.AuthRepository

import usecases.SignOutUseCase

class ProfileViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserPlanUseCase: GetUserPlanUseCase,
    private val signOutUseCase: SignOutUseCase
) : BaseViewModel<ProfileView>() {

    private val handler = Handler(Looper.getMainLooper())
    var user: User? = null
    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val email = ObservableField("")
    val phone = ObservableField("")
    val gamesUserName = ObservableField("")
    val gamesPassword = ObservableField("")
    val subscriptionLiveData = MutableLiveData<SubscriptionDto>()

    fun loginToGames(view: View) {
        // Runs before the credential checks, so the view is disabled even when nothing opens.
        SignInUtils.disableTemporarily(view, handler)
        user?.let {
            // Both credentials must be non-null or nothing opens, and a null user also skips this.
            if (it.gamesPassword != null && it.gamesUserName != null)
                getView()?.openGames(it.gamesUserName!!, it.gamesPassword!!)
        }
    }

    fun signOut() {
        (signOutUseCase.repository as AuthRepository).session.clear()
        getView()?.showMessage(R.string.successfully_signing_out)
        getView()?.logOut()
    }
}
