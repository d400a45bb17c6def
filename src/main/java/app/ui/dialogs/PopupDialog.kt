package app.ui.dialogs

import app.ui2.HostActivity

/** A dialog the games screen may show to a free-tier user before a download (none is set in this version). */
fun interface PopupDialog {
    fun show(activity: HostActivity)
}
