/*
 * Reads the action code from the intent extra, which defaults to 0 so an intent without it does
 * nothing, then acts on the newest missed call or on AppState's current call.
 */
package prisario.screens.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telecom.VideoProfile;

import shared.AppState;
import shared.RecentDbHelper;

/**
 * Notification actions: {@code Call_screen_notification} 0x0f calls the newest missed number
 * back, 1 answers the current call, 2 ends it.
 */
public class CallBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int what = intent.getIntExtra("Call_screen_notification", 0);
        if (what == 0x0f) {
            RecentDbHelper helper = new RecentDbHelper(context, "recent_db", null, 1);
            // Only the number column of the single newest missed row is fetched;
            // try-with-resources closes the cursor, and the helper is closed right after.
            try (Cursor c = helper.getReadableDatabase().query("recent_table",
                    new String[]{"number"}, "type = ?", new String[]{String.valueOf(CallLog.Calls.MISSED_TYPE)}, null, null, "time_stamp DESC", "1")) {
                if (c.moveToFirst()) {
                    // A receiver has no task of its own, so starting an activity from it needs
                    // NEW_TASK.
                    context.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", c.getString(0), null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
            helper.close();
        } else if (what == 1) {
            AppState.currentCall.answer(VideoProfile.STATE_AUDIO_ONLY);
        } else if (what == 2) {
            AppState.currentCall.disconnect();
        }
    }
}
