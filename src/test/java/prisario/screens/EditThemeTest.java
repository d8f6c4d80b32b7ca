/*
 * Tests the theme editor. The editor takes its theme from the static Apps.selectedTheme when
 * created and loads the background and button icons. It lets the user replace the picture through
 * ACTION_GET_CONTENT, and on apply it saves the choice to Prefs and finishes. The helpers open the
 * screen with a given theme, wait for image loads by idling the main looper, and run a whole
 * picker round trip.
 */
package prisario.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import core.CallTheme;
import prisario.screens.activities.EditActivity;
import prisario.screens.utils.Apps;
import shared.Prefs;

@RunWith(RobolectricTestRunner.class)
public class EditThemeTest {

    /**
     * Icon folder; apply must also save this value under "aBtn".
     */
    static final String BTN = "file:///android_asset/btns/1";
    /**
     * This is also the fallback when reading "aBg", so the first test's check passes only if the
     * picked URI was really saved.
     */
    static final String BG = "file:///android_asset/bgs/Animals/5.webp";

    static EditActivity open(CallTheme theme) {
        // Set before building, because the screen reads it while it is created. Being static, it
        // carries over to later tests unless reset.
        Apps.selectedTheme = theme;
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    static CallTheme theme() {
        CallTheme t = new CallTheme();
        t.iconFolder = BTN;
        t.backgroundUrl = BG;
        return t;
    }

    /** Waits for Glide, idling the main looper, until the view shows a drawable other than old. */
    static Drawable waitFor(ImageView v, Drawable old) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s. The drawable is returned even if it never changed,
        // which leaves the check to the caller.
        for (int n = 0; n < 250 && (v.getDrawable() == null || v.getDrawable() == old); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return v.getDrawable();
    }

    static void pick(EditActivity a, int code, Intent data) {
        a.binding.editTheme.performClick();
        // The edit button must have asked for content with a result; that same request intent is
        // then answered with code and data.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        shadowOf(a).receiveResult(req.intent, code, data);
        // Idles so any follow-up work the result handler posts runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void themeShowsPickedPictureReplacesItAndApplyStoresIt() throws Exception {
        EditActivity a = open(theme());
        ImageView bg = a.binding.smoothView;
        Drawable first = waitFor(bg, null);
        assertNotNull(first);
        assertNotNull(a.binding.accept.getDrawable());
        assertNotNull(a.binding.decline.getDrawable());

        // One tap on the background hides both buttons and a second tap shows them again.
        bg.performClick();
        assertEquals(View.GONE, a.binding.applyTheme.getVisibility());
        assertEquals(View.GONE, a.binding.editTheme.getVisibility());
        bg.performClick();
        assertEquals(View.VISIBLE, a.binding.applyTheme.getVisibility());

        // A real asset copied to a file gives the picker result a URI that can actually be
        // decoded.
        File f = new File(a.getCacheDir(), "picked.webp");
        try (InputStream in = a.getAssets().open("bgs/Nature/1.webp")) {
            Files.copy(in, f.toPath());
        }
        Uri uri = Uri.fromFile(f);
        pick(a, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri.toString(), Apps.selectedTheme.backgroundUrl);
        // The new picture must replace the first drawable, not just the stored URL.
        assertNotSame(first, waitFor(bg, first));

        a.binding.applyTheme.performClick();
        assertTrue(a.isFinishing());
        // read back as CallActivity reads them
        assertEquals(uri.toString(), Prefs.getString(a, "aBg", BG));
        assertEquals(BTN, Prefs.getString(a, "aBtn", "file:///android_asset/btns/0"));
        // Applying a custom theme turns "aCaller" off.
        assertFalse(Prefs.getBoolean(a, "aCaller"));
    }

    @Test
    public void noThemeLoadsNothingAndCancelledPickChangesNothing() throws Exception {
        EditActivity a = open(null);
        ImageView bg = a.binding.smoothView;
        // No load is expected, so a short fixed wait of ten 20 ms rounds replaces waitFor.
        for (int n = 0; n < 10; n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(bg.getDrawable());
        assertNull(a.binding.accept.getDrawable());
        // With no theme, the background takes no taps at all.
        assertFalse(bg.hasOnClickListeners());
        a.binding.applyTheme.performClick();
        // Apply does nothing without a theme: the screen stays open and no "aBg" is saved.
        assertFalse(a.isFinishing());
        assertNull(Prefs.getString(a, "aBg", null));
        pick(a, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        // A picked picture is ignored when there is no theme to put it in.
        assertNull(a.theme);

        a = open(theme());
        pick(a, Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("content://media/2")));
        // A cancelled pick leaves the background as it was, even though data came with it.
        assertEquals(BG, a.theme.backgroundUrl);
    }
}
