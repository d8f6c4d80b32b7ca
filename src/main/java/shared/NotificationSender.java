/*
 * Fetches the NotificationManager once from the context and posts notifications through it by id.
 */
package shared;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts and cancels notifications through the platform NotificationManager.
 */
public class NotificationSender {

    public NotificationManager manager;

    public NotificationSender(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    /**
     * Posting again with the same id replaces the notification already shown under that id.
     */
    public void notify(int id, Notification n) {
        manager.notify(id, n);
    }
}
