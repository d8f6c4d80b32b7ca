package shared;

import android.app.Notification;
import android.os.Bundle;

/**
 * Grouping and action calls on the platform notification builders.
 */
public class NotificationBuilderBase {

    public static void addExtras(Notification.Action.Builder b, Bundle extras) { b.addExtras(extras); }

    public static void addAction(Notification.Builder b, Notification.Action action) { b.addAction(action); }

    public static Notification.Action build(Notification.Action.Builder b) { return b.build(); }

    public static void setLocalOnly(Notification.Builder b, boolean localOnly) { b.setLocalOnly(localOnly); }

    public static void setGroup(Notification.Builder b, String group) { b.setGroup(group); }

    public static void setSortKey(Notification.Builder b, String key) { b.setSortKey(key); }

    public static void setGroupSummary(Notification.Builder b, boolean summary) { b.setGroupSummary(summary); }
}
