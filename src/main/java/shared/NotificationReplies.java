/*
 * Static wrappers for reply settings: whether the system may generate replies for an action, and
 * the reply history shown with a notification.
 */
package shared;

import android.app.Notification;

/**
 * Reply calls on the platform notification builders.
 */
public class NotificationReplies {

    public static void setAllowGeneratedReplies(Notification.Action.Builder b, boolean allow) { b.setAllowGeneratedReplies(allow); }

    public static void setRemoteInputHistory(Notification.Builder b, CharSequence[] history) { b.setRemoteInputHistory(history); }
}
