/*
 * Drives the call screen end to end under Robolectric with a fake system call. newCall builds a
 * Call whose in-call adapter is a dynamic proxy that records each telecom command name in sent. It
 * hands that call to CallService and builds whatever CallActivity the service starts. system then
 * moves the call through states the way telecom would. Each test checks the screen, notifications,
 * torch, vibration and the rows left in recent_table. JUnit makes a new instance per test, so
 * sent, service and call start fresh each time.
 */
package prisario.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.os.VibrationEffect;
import android.provider.ContactsContract;
import android.telecom.*;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import prisario.screens.activities.CallActivity;
import prisario.screens.utils.CallService;
import shared.*;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    /** Answers Ann for any number. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Returns one row holding Ann whatever is asked. MatrixCursor needs one value per column,
         * so this assumes the screen asks for a single column; a wider projection would throw.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p); c.addRow(new Object[]{"Ann"}); return c;
        }
        /**
         * Only queries matter here; the write methods store nothing and report no rows.
         */
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    Application app = RuntimeEnvironment.getApplication();
    /**
     * Names of the IInCallAdapter methods the screen invoked, in order, so a test can assert, for
     * example, that answering sends answerCall first.
     */
    List<String> sent = new ArrayList<>();
    /**
     * Its onCallAdded is what starts the screen, and its getCallAudioState is where mute and route
     * changes show up.
     */
    CallService service = Robolectric.setupService(CallService.class);
    Call call;

    @Before
    public void grant() {
        // Granted before every test so the contact lookup and posted notifications are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** A call from the system; the telecom commands it gets go to sent. */
    CallActivity newCall(String number, int state) throws Exception {
        // The adapter interface is internal, so it is loaded by name and reached only through
        // reflection.
        Class<?> iface = Class.forName("com.android.internal.telecom.IInCallAdapter");
        // Every method on the proxy records its name and returns null, so no command reaches a
        // real telecom service.
        Object binder = Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, (p, m, a) -> { sent.add(m.getName()); return null; });
        InCallAdapter adapter = ReflectionHelpers.callConstructor(InCallAdapter.class, from(iface, binder));
        // Call has no public constructor; it is built reflectively with no Phone, id "1" and the
        // recording adapter.
        call = ReflectionHelpers.callConstructor(Call.class, from(Phone.class, null), from(String.class, "1"),
                from(InCallAdapter.class, adapter), from(String.class, "p"), from(int.class, 35));
        Call.Details d = Shadow.newInstanceOf(Call.Details.class);
        // The handle is the tel: URI the screen reads the number from. Details is made without
        // running a constructor, so only this field is set.
        ReflectionHelpers.setField(d, "mHandle", Uri.parse("tel:" + number));
        shadowOf(call).setDetails(d);
        // The state is set before onCallAdded so the service already sees ringing or dialing when
        // it decides what to start.
        shadowOf(call).setState(state);
        service.onCallAdded(call);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Null when the service started no activity, as for a blocked caller; otherwise the screen
        // is built from the very intent the service sent.
        return started == null ? null : Robolectric.buildActivity(CallActivity.class, started).setup().get();
    }

    void system(int state) {
        // The state is set before the callbacks fire, so a listener that reads call.getState()
        // sees the new value.
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
    }

    boolean torch(CameraManager cams, boolean on) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about 2 s, until the torch of camera "0" equals on. It
        // then returns the last state, so the caller's assertion fails if the torch never got
        // there.
        for (int i = 0; i < 100 && shadowOf(cams).getTorchMode("0") != on; i++) Thread.sleep(20);
        return shadowOf(cams).getTorchMode("0");
    }

    Notification posted(int id) {
        // Null when nothing with that id is posted, which the end of the first test relies on.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    SQLiteDatabase db() {
        // Opens the same "recent_db" file the app writes, at version 1.
        return new RecentDbHelper(app, "recent_db", null, 1).getWritableDatabase();
    }

    String rows() {
        // Each row becomes "type duration;", so an answered 3 s call gives "1 00:03;".
        try (SQLiteDatabase d = db(); Cursor c = d.rawQuery("SELECT type, duration FROM recent_table", null)) {
            StringBuilder b = new StringBuilder();
            while (c.moveToNext()) b.append(c.getInt(0)).append(' ').append(c.getString(1)).append(';');
            return b.toString();
        }
    }

    @Test
    public void ringingContactIsAnsweredUsedAndEnded() throws Exception {
        // Registered under the contacts authority so the number resolves to Ann.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The "flsh" pref, a flash feature and a camera "0" together give the ringing screen a
        // torch to blink.
        Prefs.putBoolean(app, "flsh", true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cams = app.getSystemService(CameraManager.class);
        shadowOf(cams).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CallActivity a = newCall("5551234", Call.STATE_RINGING);
        assertEquals("Ann", a.binding.nameOrNumber.getText().toString());
        // 2552 is the notification posted while the call is up; it must be gone at the end.
        assertNotNull(posted(2552));
        assertTrue("torch blinks while ringing", torch(cams, true));

        a.binding.incomingAccept.performClick();
        assertEquals("answerCall", sent.get(0));
        // The outgoing controls appear only after the system reports the call active, not on the
        // click itself.
        system(Call.STATE_ACTIVE);
        assertEquals(View.VISIBLE, a.binding.outLL.getVisibility());
        a.binding.hold.performClick();
        a.binding.mute.performClick();
        a.binding.speaker.performClick();
        assertEquals(a.blueColor, a.binding.hold.getCurrentTextColor());
        // Mute and speaker are checked on the service's audio state rather than in sent.
        assertTrue(service.getCallAudioState().isMuted());
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());
        a.binding.keypad.performClick();
        assertEquals(View.VISIBLE, a.binding.rlKeypad.getVisibility());
        a.binding.x5.performClick();
        a.binding.hash.performClick();
        a.binding.keyBack.performClick();
        // The keys typed "5#", then back removed the last character, leaving "5".
        assertEquals("5", a.binding.number.getText().toString());
        assertTrue(sent.containsAll(Arrays.asList("holdCall", "playDtmfTone", "stopDtmfTone")));
        // Advancing the main looper 3.5 s shows whole seconds only, so the timer reads 00:03.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals("00:03", a.binding.status.getText().toString());
        assertFalse("torch off once answered", torch(cams, false));

        a.binding.outgoingDecline.performClick();
        system(Call.STATE_DISCONNECTED);
        assertTrue(sent.contains("disconnectCall"));
        assertTrue(a.isFinishing());
        assertNull(posted(2552));
        // Every handle to the recent database that the screen opened must be closed again.
        assertEquals(0, CallDetailTest.openRecentDbs());
        // Exactly one vibration was recorded: a 25 ms one-shot at default amplitude.
        assertEquals(ReflectionHelpers.callInstanceMethod(VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE), "getSegments"),
                new ArrayList<>(ReflectionHelpers.getStaticField(ShadowVibrator.class, "vibrationEffectSegments")));
        assertEquals("1 00:03;", rows());
    }

    @Test
    public void callLeftRingingIsMissedAndCalledBack() throws Exception {
        newCall("5550001", Call.STATE_RINGING);
        system(Call.STATE_DISCONNECTED);
        // A call that goes from ringing straight to disconnected is logged as type 3 with 00:00.
        assertEquals("3 00:00;", rows());
        Notification n = posted(232365);
        // No contacts provider is registered in this test, and the title is the bare number.
        assertEquals("5550001", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Firing the first action must start ACTION_CALL back to the same number once the looper
        // runs.
        n.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, CallDetailTest.openRecentDbs());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:5550001", back.getAction() + " " + back.getDataString());
    }

    @Test
    public void outgoingEndingsBlockedCallerAndTheCap() throws Exception {
        new BlockStore(app).add("5550666");
        // A blocked number is rejected by the service without opening a screen, and rejectCall is
        // the only command sent.
        assertNull(newCall("5550666", Call.STATE_RINGING));
        assertEquals(Collections.singletonList("rejectCall"), sent);

        SQLiteDatabase db = db();
        long now = System.currentTimeMillis();
        // 700 older rows, old0 to old699 with rising timestamps, fill the table up to the cap
        // checked below.
        for (int i = 0; i < 700; i++)
            db.execSQL("INSERT INTO recent_table(number, type, time_stamp) VALUES (?, 0, ?)", new Object[]{"old" + i, now - 1000000 + i});
        CallActivity a = newCall("5550002", Call.STATE_DIALING);
        system(Call.STATE_ACTIVE);
        system(Call.STATE_DISCONNECTED);
        // A second end after the disconnect must not log the call again; a duplicate row would
        // leave old3 at the bottom instead of old2.
        a.endCall();
        a = newCall("5550003", Call.STATE_DIALING);
        a.binding.outgoingDecline.performClick();
        system(Call.STATE_DISCONNECTED);
        try (Cursor c = db.rawQuery("SELECT number, type FROM recent_table ORDER BY time_stamp DESC", null)) {
            // 702 rows were written but only 700 stay: the two oldest, old0 and old1, are dropped,
            // so old2 ends up last.
            assertEquals(700, c.getCount());
            c.moveToFirst();
            // The call declined while still dialing is logged as type 0, and the answered outgoing
            // call 5550002 as type 2.
            assertEquals("5550003 0", c.getString(0) + " " + c.getInt(1));
            c.moveToNext();
            assertEquals("5550002 2", c.getString(0) + " " + c.getInt(1));
            c.moveToLast();
            assertEquals("old2", c.getString(0));
        }
    }
}
