/*
 * Chooses where the splash screen goes after asking the view whether games are stored locally. If
 * they are not, it loads them from the remote repository; otherwise it reads the local repository.
 * Either way it hides the loading indicator, then an empty list shows the no-games state and a
 * non-empty one navigates to main.
 */
package one.store.games.ui.splash

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import local.LocalGamesRepository
import one.store.games.R
import remote.GamesRepository
import splashscreen.SplashView

class SplashViewModel(
    private val localGamesRepository: LocalGamesRepository,
    private val remoteGamesRepository: GamesRepository
) : BaseViewModel<SplashView>() {

    fun checkLocalGames() {
        view?.showLoading()
        // Only an explicit false fetches remotely; true, or null when no view is attached, takes
        // the local branch.
        if (view?.hasLocalGames() == false) {
            viewModelScope.launch {
                // Failures upstream of collect are caught here, so the user sees the generic
                // message and neither no-games nor main is shown.
                remoteGamesRepository.getRemoteGames()
                    .catch { exception ->
                        h9.e_2.a().b(exception)
                        view?.hideLoading()
                        view?.showMessage(R.string.something_went_wrong)
                        ih.a_2.a.j("SplashViewModel")
                        ih.a_2.a.g(exception)
                    }
                    .collect { games ->
                        view?.hideLoading()
                        if (games.isEmpty()) {
                            view?.showNoGames()
                        } else {
                            view?.navigateToMain()
                        }
                    }
            }
        } else {
            localGamesRepository.getLocalGames().onEach { games ->
                view?.hideLoading()
                if (games.isEmpty()) {
                    view?.showNoGames()
                } else {
                    view?.navigateToMain()
                }
            }.launchIn(viewModelScope)
        }
    }
}
