/*
 * Robolectric tests of the call detail screen, opened either from a recent call (recent set, with
 * a RecentCall extra) or from a contact (a ContactInfo extra). Rows are written straight into
 * recent_table first. The tests then check the screen's call log, the favourite and block toggles
 * and whether they persist, copy and delete, the screen with no name or no log, and the intent
 * each button sends. Every database use opens and closes its own connection, so any connection the
 * screen leaves open can be counted.
 */
package prisario.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import core.ContactInfo;
import core.ContactStore;
import core.RecentCall;
import core.RecentDbHelper;
import prisario.screens.activities.CallDetailActivity;
import shared.BlockStore;

@RunWith(RobolectricTestRunner.class)
public class CallDetailTest {

    static final String N = "+1 555-0100";
    final Application app = RuntimeEnvironment.getApplication();

    SQLiteDatabase db() {
        // Opens recent_db at version 1 on each call; callers close the connection.
        return new RecentDbHelper(app, "recent_db", null, 1).getWritableDatabase();
    }

    void log(String number, int type, String time, int stamp) {
        ContentValues cv = new ContentValues();
        cv.put("number", number);
        // The duration encodes the type, for example type 3 gives 00:03, so each shown row can be
        // matched to its type.
        cv.put("duration", "00:0" + type);
        cv.put("time", time);
        cv.put("date", "01 Jan, 25");
        cv.put("type", type);
        cv.put("time_stamp", stamp);
        // Closed at once, so no test connection is still open when openRecentDbs counts.
        try (SQLiteDatabase d = db()) {
            d.insert("recent_table", null, cv);
        }
    }

    /** This test's recent_db connections still open. */
    static long openRecentDbs() {
        // Reads the active databases through Robolectric reflection and counts the ones still open
        // at recent_db's path; 0 means no connection is left open.
        List<SQLiteDatabase> all = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        String path = RuntimeEnvironment.getApplication().getDatabasePath("recent_db").getPath();
        return all.stream().filter(d -> d.isOpen() && d.getPath().equals(path)).count();
    }

    CallDetailActivity recent(String name, String number) {
        RecentCall call = new RecentCall();
        call.name = name;
        call.number = number;
        call.dpUri = "content://none";
        // recent set to true goes with a RecentCall extra; the contact helper below leaves it out
        // and passes a ContactInfo.
        Intent i = new Intent(app, CallDetailActivity.class).putExtra("recent", true).putExtra("extra", call);
        return Robolectric.buildActivity(CallDetailActivity.class, i).setup().get();
    }

    CallDetailActivity contact(String name, String number) {
        ContactInfo info = new ContactInfo();
        info.name = name;
        info.number = number;
        Intent i = new Intent(app, CallDetailActivity.class).putExtra("extra", info);
        return Robolectric.buildActivity(CallDetailActivity.class, i).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    long rows(String number) {
        try (SQLiteDatabase d = db()) {
            // Counts the rows for one number only.
            return DatabaseUtils.queryNumEntries(d, "recent_table", "number = ?", new String[]{number});
        }
    }

    @Test
    public void listsCallsAndButtonsDoWhatTheySay() {
        // Written out of order: stamps 100, 300 and 200 with types 1, 3 and 2, plus one row for a
        // different number.
        log(N, 1, "09:00 AM", 100);
        log(N, 3, "11:00 AM", 300);
        log(N, 2, "10:00 AM", 200);
        log("777", 1, "08:00 AM", 400);
        CallDetailActivity a = recent("Ann", N);
        // Loading the log must leave no recent_db connection open.
        assertEquals(0, openRecentDbs());

        assertEquals("Ann", a.binding.contact.getText().toString());
        assertEquals(View.VISIBLE, a.binding.logDialog.getVisibility());
        // Only N's three rows show, newest stamp first: 300 missed, 200 outgoing, 100 incoming, so
        // type 1 is incoming, 2 outgoing and 3 missed.
        assertEquals(3, a.binding.logs.getChildCount());
        View newest = a.binding.logs.getChildAt(0);
        assertEquals("missed call \u2022 ", text(newest, R.id.type));
        assertEquals("11:00 AM", text(newest, R.id.time));
        assertEquals("00:03", text(newest, R.id.duration));
        assertEquals("01 Jan, 25", text(newest, R.id.date));
        assertEquals("outgoing call \u2022 ", text(a.binding.logs.getChildAt(1), R.id.type));
        assertEquals("incoming call \u2022 ", text(a.binding.logs.getChildAt(2), R.id.type));

        // Favouriting flips the label and is saved, since a fresh screen for the same number also
        // reads Unfavorite.
        a.binding.favorite.performClick();
        assertEquals("Unfavorite", a.binding.favorite.getText().toString());
        assertTrue(ContactStore.isFavorite(app, N));
        assertEquals("Unfavorite", recent("Ann", N).binding.favorite.getText().toString());

        // Copy puts the bare number on the clipboard and shows a toast.
        a.binding.copy.performClick();
        ClipboardManager cm = app.getSystemService(ClipboardManager.class);
        assertEquals(N, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("Number copied"));

        // Delete closes the screen and removes every row for N but none for other numbers.
        a.binding.delete.performClick();
        assertTrue(a.isFinishing());
        assertEquals(0, openRecentDbs());
        assertEquals(0, rows(N));
        assertEquals(1, rows("777"));
    }

    @Test
    public void blockThenUnblockFollowsTheSameStore() {
        // Block and Unblock read and write the same BlockStore that a new screen and this test
        // both see.
        CallDetailActivity a = contact("Bob", N);
        assertEquals("Block", a.binding.blockNumber.getText().toString());
        a.binding.blockNumber.performClick();
        assertEquals("Unblock", a.binding.blockNumber.getText().toString());
        assertTrue(new BlockStore(app).contains(N));
        assertEquals("Unblock", contact("Bob", N).binding.blockNumber.getText().toString());
        a.binding.blockNumber.performClick();
        assertEquals("Block", a.binding.blockNumber.getText().toString());
        assertFalse(new BlockStore(app).contains(N));
    }

    @Test
    public void noRowsAndNamelessEntry() {
        // A recent call with no name and no rows: the log section still shows but is empty, the
        // number stands in for the name, the button offers Add, and favourite is hidden.
        CallDetailActivity a = recent(null, N);
        assertEquals(View.VISIBLE, a.binding.logDialog.getVisibility());
        assertEquals(0, a.binding.logs.getChildCount());
        assertEquals(N, a.binding.contact.getText().toString());
        assertEquals("Add", a.binding.addEdit.getText().toString());
        assertEquals(View.GONE, a.binding.favorite.getVisibility());

        CallDetailActivity b = contact("Bob", N);
        // A contact has no log section, and favourite shows as Favorite.
        assertEquals(View.GONE, b.binding.logDialog.getVisibility());
        assertEquals("Favorite", b.binding.favorite.getText().toString());
    }

    Intent click(CallDetailActivity a, View v) {
        v.performClick();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void buttonsSendTheirIntents() {
        CallDetailActivity a = contact("Bob", N);

        // Share wraps an ACTION_SEND of the name, a newline and the number in a chooser.
        Intent share = click(a, a.binding.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Bob\n" + N, send.getStringExtra(Intent.EXTRA_TEXT));

        Intent edit = click(a, a.binding.addEdit);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, edit.getAction());
        assertEquals(N, edit.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        Intent wa = click(a, a.binding.whatsapp);
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        // The wa.me link keeps only the digits: +1 555-0100 becomes 15550100.
        assertEquals("https://wa.me/15550100", wa.getDataString());

        Intent mail = click(a, a.binding.email);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Email opens a blank mailto with no address.
        assertEquals("mailto:", mail.getDataString());

        Intent sms = click(a, a.binding.sms);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The number is encoded in the URI, so it is decoded before comparing.
        assertEquals("smsto:" + N, Uri.decode(sms.getDataString()));

        Intent call = click(a, a.binding.call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Call uses ACTION_CALL, which places the call directly instead of opening the dialler.
        assertEquals("tel:" + N, Uri.decode(call.getDataString()));
    }
}
