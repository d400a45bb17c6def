// androidx.core's NotificationCompat.Builder as the download and extraction works fill it in, setting its fields
// directly (notification, contentTitle, contentText, priority): the members they use, handing on.
// The builder's own fields are package-private: what is set here is handed to it when the notification is built.
package notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public NotificationCompat.Builder setContentTitle(CharSequence title) {
        contentTitle = limitLength(title);
        return this;
    }

    @Override
    public NotificationCompat.Builder setContentText(CharSequence text) {
        contentText = limitLength(text);
        return this;
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    @Override
    public Notification build() {
        super.setContentTitle(contentTitle);
        super.setContentText(contentText);
        super.setPriority(priority);
        if (notification.icon != 0) {
            setSmallIcon(notification.icon);
        }
        Notification built = super.build();
        // OR'd in, so setFlag(mask, false) cannot clear a flag that setOngoing or setAutoCancel
        // set.
        built.flags |= notification.flags;
        return built;
    }
}
