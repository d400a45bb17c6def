package app.util

/** The last download progress (percent) shown, so the notification is only redrawn when it changes. */
class ProgressState {
    var progress: Int = -1
}
