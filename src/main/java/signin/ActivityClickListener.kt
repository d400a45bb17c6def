package signin

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.signin.SignInFlow
import app.ui2.HostActivity
import kotlinx.coroutines.launch
import one.store.games.ui.signIn.SignInActivity
import one.store.games.ui.signIn.tv.TvSignInActivity
import tvsignin.TvSignInFlow

/** The "sign in with Google" buttons: 6 = phone sign-in screen, 7 = TV sign-in screen. */
class ActivityClickListener(private val activity: HostActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Any kind other than 6 takes the TV flow. The activity must be the matching sign-in
            // screen, or the cast throws.
            6 -> activity.lifecycleScope.launch { SignInFlow(activity as SignInActivity).run() }
            else -> activity.lifecycleScope.launch { TvSignInFlow(activity as TvSignInActivity).run() }
        }
    }
}
