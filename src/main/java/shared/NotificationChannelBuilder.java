package shared;

import android.app.Notification;
import android.content.Context;

/**
 * Channel-era (API 26) calls on the platform notification builder.
 */
public class NotificationChannelBuilder {

    public static Notification.Builder createBuilder(Context context, String channelId) { return new Notification.Builder(context, channelId); }

    public static void setBadgeIconType(Notification.Builder b, int type) { b.setBadgeIconType(type); }

    public static void setSettingsText(Notification.Builder b, CharSequence text) { b.setSettingsText(text); }

    public static void setShortcutId(Notification.Builder b, String id) { b.setShortcutId(id); }

    public static void setTimeoutAfter(Notification.Builder b, long ms) { b.setTimeoutAfter(ms); }

    public static void setGroupAlertBehavior(Notification.Builder b, int behavior) { b.setGroupAlertBehavior(behavior); }
}
