package app.profile

import base.BaseActivity
import one.store.games.R
import one.store.games.ui.profile.ProfileActivity

suspend fun ProfileViewModel.exit() {
    subscriptionRepository.clear()
    (activity() as BaseActivity?)?.hideLoading()
    (activity() as BaseActivity?)?.showMessage(R.id.nav_games)
    (activity() as ProfileActivity?)?.finish()
}
