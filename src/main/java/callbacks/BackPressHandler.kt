package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/** Back press on a games list opened as the start screen of its activity: closes the activity. */
class BackPressHandler(
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") kind: Int = 0,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
