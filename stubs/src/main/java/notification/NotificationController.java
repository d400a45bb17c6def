// The decompiled code's name for androidx.core's NotificationManagerCompat: the member it calls, handing on.
package notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationController {
    private final NotificationManagerCompat manager;

    public NotificationController(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
