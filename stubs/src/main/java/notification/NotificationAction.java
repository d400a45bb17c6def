// The decompiled code's name for androidx.core's NotificationCompat.Action, handing on to it.
package notification;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

public class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
