package shared;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * Category, colour, visibility, sound and people on the platform notification builder.
 */
public class NotificationBuilderExtras {

    public static void setCategory(Notification.Builder b, String category) { b.setCategory(category); }

    public static void setColor(Notification.Builder b, int color) { b.setColor(color); }

    public static void setVisibility(Notification.Builder b, int visibility) { b.setVisibility(visibility); }

    public static void setPublicVersion(Notification.Builder b, Notification n) { b.setPublicVersion(n); }

    public static void setSound(Notification.Builder b, Uri sound, AudioAttributes attributes) { b.setSound(sound, attributes); }

    public static void addPerson(Notification.Builder b, String uri) { b.addPerson(uri); }
}
