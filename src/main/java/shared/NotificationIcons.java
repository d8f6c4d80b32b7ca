/*
 * Static wrappers over the platform builders: one sets a notification's large icon from a bitmap,
 * the other returns a new action builder made from an icon, title and pending intent.
 */
package shared;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/**
 * Icon calls: the large icon and an action builder made from an icon.
 */
public class NotificationIcons {

    public static void setLargeIcon(Notification.Builder b, Bitmap icon) { b.setLargeIcon(icon); }

    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent intent) { return new Notification.Action.Builder(icon, title, intent); }
}
