// The decompiled code's name for R8's outlined construction of the app's notification channel
// (android.app.NotificationChannel "DEFAULT_CHANNEL_ID", importance MIN), handing on to the platform class.
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** R8's check that the API level has the class; nothing to do on the API levels the app runs on. */
    public static void prepare() {
    }

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel("DEFAULT_CHANNEL_ID", name, NotificationManager.IMPORTANCE_MIN);
    }
}
