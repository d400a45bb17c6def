package app.games.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Buttons of the review dialog ([GameActionsFragment]): PRIMARY opens the app's store page to give a review and
 * then downloads the game again with the review done; SECONDARY closes the dialog.
 */
class GameActionsClickListener(private val fragment: GameActionsFragment, private val action: Action) : View.OnClickListener {

    enum class Action { PRIMARY, SECONDARY }

    override fun onClick(v: View) {
        if (action == Action.PRIMARY) {
            val context = v.context
            val packageName = context.packageName
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
            fragment.viewModel.resumeDownload(context, "is_after_review_done")
        }
        fragment.dismiss()
    }
}
