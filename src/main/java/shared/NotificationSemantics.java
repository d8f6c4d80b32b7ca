/*
 * One static wrapper that passes an action's semantic action code to the platform action builder.
 */
package shared;

import android.app.Notification;

/**
 * setSemanticAction (API 28) on the platform action builder.
 */
public class NotificationSemantics {

    public static void setSemanticAction(Notification.Action.Builder b, int action) { b.setSemanticAction(action); }
}
