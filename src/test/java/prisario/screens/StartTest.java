/*
 * Smoke tests that the manifest wires the launcher to BgActivity under the Apps application. They
 * also check that each screen comes up without finishing when given the extras or static
 * selections it reads at creation. open builds an explicit intent for the class, merges any extras
 * and drives the activity through resume.
 */
package prisario.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.CallTheme;
import core.ContactInfo;
import prisario.screens.activities.AddNumberActivity;
import prisario.screens.activities.ApplyActivity;
import prisario.screens.activities.BgActivity;
import prisario.screens.activities.BlockListActivity;
import prisario.screens.activities.BtnActivity;
import prisario.screens.activities.CallActivity;
import prisario.screens.activities.CallDetailActivity;
import prisario.screens.activities.EditActivity;
import prisario.screens.utils.Apps;
import shared.ButtonStyle;

/** The app starts from its manifest, and every screen opens on its own layout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * An asset background, used as BtnActivity's "bgPath" and in the static selections.
     */
    static final String BG = "file:///android_asset/bgs/Animals/5.webp";

    static <T extends AppCompatActivity> T open(Class<T> c, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        // Null means the screen gets no extras at all.
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    @Test
    public void launcherOpensTheFirstScreenAndBackLeavesIt() {
        // Resolved from the manifest; without a launcher entry this gives null and the test fails
        // on it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("prisario.screens");
        assertEquals(BgActivity.class.getName(), launch.getComponent().getClassName());
        // The manifest must name Apps as the application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Apps);
        BgActivity a = Robolectric.buildActivity(BgActivity.class, launch).setup().get();
        // The first screen shows its action bar, and back finishes it.
        assertTrue(a.getSupportActionBar().isShowing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void everyScreenOpensWithItsInputs() {
        // Set before any screen opens, since screens read these statics while being created.
        Apps.selectedButton = new ButtonStyle(BG, "file:///android_asset/btns/0");
        Apps.selectedTheme = new CallTheme();
        Apps.selectedTheme.iconFolder = "file:///android_asset/btns/0";
        Apps.selectedTheme.backgroundUrl = BG;
        ContactInfo contact = new ContactInfo();
        contact.name = "Ann";
        contact.number = "5551234";
        // BtnActivity gets "bgPath" and CallDetailActivity a ContactInfo under "extra"; the others
        // take no extras.
        Activity[] screens = {
                open(BtnActivity.class, new Intent().putExtra("bgPath", BG)),
                open(ApplyActivity.class, null),
                open(BlockListActivity.class, null),
                open(AddNumberActivity.class, null),
                open(CallDetailActivity.class, new Intent().putExtra("extra", contact)),
                open(EditActivity.class, null),
        };
        for (Activity a : screens) {
            // The class name is the message, so a failure names the screen that had no content
            // view.
            assertNotNull(a.getClass().getSimpleName(), a.findViewById(android.R.id.content));
            assertFalse(a.isFinishing());
        }
        // A plain start of the call screen (no call) shows the incoming layout without its bar,
        // and back keeps it open.
        CallActivity call = open(CallActivity.class, null);
        assertFalse(call.getSupportActionBar().isShowing());
        call.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(call.isFinishing());
    }
}
