package notify

import android.content.Context
import settings.SharedSettings

/** The play settings the game screens read (rumble, tilt sensitivity, audio latency, ...), kept in [prefs]. */
class StatusNotifier(val context: Context, val prefs: SharedSettings)
