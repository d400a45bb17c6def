/*
 * Clears subscriptions, then hides loading, shows the sign-out message and finishes the activity,
 * skipping these UI steps without an activity.
 */
package app.profile

import app.ui2.HostActivity
import one.store.games.R
import one.store.games.ui.profile.ProfileActivity

suspend fun ProfileViewModel.exit() {
    subscriptionRepository.clear()
    (activity() as HostActivity?)?.hideLoading()
    (activity() as HostActivity?)?.showMessage(R.string.successfully_signing_out)
    (activity() as ProfileActivity?)?.finish()
}
