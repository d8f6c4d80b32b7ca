package shared;

import android.app.Notification;

/**
 * Contextual-action and bubble calls (API 29) on the platform notification builders.
 */
public class NotificationContextual {

    public static void setContextual(Notification.Action.Builder b, boolean contextual) { b.setContextual(contextual); }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder b, boolean allowed) { b.setAllowSystemGeneratedContextualActions(allowed); }

    public static void setBubbleMetadata(Notification.Builder b, Notification.BubbleMetadata data) { b.setBubbleMetadata(data); }
}
