package app.home

import android.content.DialogInterface
import android.view.View

/** Click listener of the home dialog's buttons: variant 0 (primary) retries, variant 1 (secondary) exits. */
class DialogButtonClickListener(private val fragment: HomeDialogFragment, private val variant: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any variant other than 0 counts as the negative button.
        val which = if (variant == 0) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE
        // Without a retry callback the click does nothing.
        fragment.retryCallback?.onClick(fragment.dialog, which)
    }
}
