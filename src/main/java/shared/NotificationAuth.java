package shared;

import android.app.Notification;

/**
 * setAuthenticationRequired (API 31) on the platform action builder.
 */
public class NotificationAuth {

    public static void setAuthenticationRequired(Notification.Action.Builder b, boolean required) { b.setAuthenticationRequired(required); }
}
