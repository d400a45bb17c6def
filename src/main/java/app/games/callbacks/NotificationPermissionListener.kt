package app.games.callbacks

import android.Manifest
import android.content.DialogInterface
import one.store.games.ui.games.mobile.feature.games.GamesFragment

/** The notification-permission dialog's button: asks for the permission the download progress is shown with. */
class NotificationPermissionListener(private val fragment: GamesFragment, private val requestCode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
    }
}
