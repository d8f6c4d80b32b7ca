/*
 * Follows the whole theme flow with real graphics. A picture is picked on BgActivity and a button
 * style on BtnActivity, then both are previewed and applied on ApplyActivity. Finally a fresh
 * CallActivity must show the same picture and style. The screens are linked by hand, each started
 * intent or result fed into the next screen. Lists are given a real layout so their item views
 * exist to be clicked. The pixel checks compare decoded colours.
 */
package prisario.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import prisario.screens.activities.ApplyActivity;
import prisario.screens.activities.BgActivity;
import prisario.screens.activities.BtnActivity;
import prisario.screens.activities.CallActivity;
import shared.GridAdapter;
import shared.Prefs;

/**
 * Native graphics mode makes bitmaps decode and draw real pixels, which the colour checks depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeFlowTest {

    /**
     * The Nature tab's only picture, as the second test asserts.
     */
    static final String NATURE = "file:///android_asset/bgs/Nature/1.webp";

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, idling the main looper each time. It then fails if
        // the condition is still not met.
        for (int n = 0; n < 250 && !done.getAsBoolean(); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The list's item view at position, once the whole window is laid out at 1080 x 2340 px;
     *  the list reaches down to the bottom of its screen. */
    static View item(RecyclerView list, int position) {
        View window = list.getRootView();
        // Without a measure and layout pass the list has no item views, and
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        window.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(2340, MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 2340);
        // Checks that the list fills its parent to the bottom, so the items asked for fall inside
        // the laid-out area.
        assertEquals(((View) list.getParent()).getHeight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int bgPixel(Activity a) throws InterruptedException {
        ImageView smooth = a.findViewById(R.id.smoothView);
        // Waits past any earlier non-bitmap drawable until the decoded picture is in place.
        waitFor(() -> smooth.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) smooth.getDrawable()).getBitmap();
        // Samples the centre pixel, for example (100, 50) in a 200 x 100 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void pickBackgroundAndStyleThenApplyForTheCallScreen() throws Exception {
        // a built-in theme was in use: Apply must switch the call screen back to the saved one
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "aCaller", true);
        BgActivity bg = Robolectric.buildActivity(BgActivity.class).setup().get();
        TabLayout tabs = bg.findViewById(R.id.tabLayout);
        RecyclerView pictures = bg.findViewById(R.id.recyclerView);
        // Tabs and the picture adapter are filled asynchronously, so the test waits for both.
        waitFor(() -> tabs.getTabCount() == 2 && pictures.getAdapter() != null);
        // Tab 1 is Nature, and its first item is NATURE.
        tabs.getTabAt(1).select();
        item(pictures, 0).performClick();
        assertEquals(NATURE, bg.bgPath);

        shadowOf(bg).clickMenuItem(R.id.next);
        ShadowActivity.IntentForResult toBtn = shadowOf(bg).getNextStartedActivityForResult();
        assertEquals(BtnActivity.class.getName(), toBtn.intent.getComponent().getClassName());
        BtnActivity btn = Robolectric.buildActivity(BtnActivity.class, toBtn.intent).setup().get();
        RecyclerView styles = btn.findViewById(R.id.recyclerView);
        waitFor(() -> styles.getAdapter() != null && styles.getAdapter().getItemCount() == 2);
        // Style 1, the second of the two styles.
        item(styles, 1).performClick();
        shadowOf(btn).clickMenuItem(R.id.next);
        // Next on the style screen returns RESULT_OK and finishes; its result intent is then
        // handed back to bg by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(btn).getResultCode());
        assertTrue(btn.isFinishing());

        shadowOf(bg).receiveResult(toBtn.intent, Activity.RESULT_OK, shadowOf(btn).getResultIntent());
        // On that result, bg starts ApplyActivity with a plain start, not for a result.
        Intent toApply = shadowOf(bg).getNextStartedActivity();
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, toApply).setup().get();
        // The applied background's centre colour; the call screen must later show the same one.
        assertEquals(0xff00796b, bgPixel(apply));
        assertEquals("Incoming Preview", apply.getSupportActionBar().getTitle().toString());
        ViewPager2 pager = apply.findViewById(R.id.viewPager2);
        // Page 0 previews the incoming screen and page 1 the outgoing one, and the action bar
        // title follows the page.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Outgoing Preview", apply.getSupportActionBar().getTitle().toString());
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        View outgoing = item((RecyclerView) pager.getChildAt(0), 1);
        assertEquals(View.GONE, outgoing.findViewById(R.id.accept).getVisibility());
        outgoing.findViewById(R.id.apply).performClick();
        assertTrue(apply.isFinishing());
        assertEquals("Theme applied.", ShadowToast.getTextOfLatestToast());

        // the call screen's own lookup now loads the chosen background and style
        CallActivity call = Robolectric.buildActivity(CallActivity.class).setup().get();
        // The same colour as in the preview shows that the saved choice reached the call screen.
        assertEquals(0xff00796b, bgPixel(call));
        // style 1's accept square reaches near the corner, style 0's circle does not
        Drawable accept = ((ImageView) call.findViewById(R.id.incomingAccept)).getDrawable();
        // The drawable is drawn into a square bitmap of its intrinsic width; the sample point is
        // (15, 15) when w is 100.
        int w = accept.getIntrinsicWidth();
        Bitmap icon = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        accept.setBounds(0, 0, w, w);
        accept.draw(new Canvas(icon));
        assertEquals(0xff2e7d32, icon.getPixel(w * 15 / 100, w * 15 / 100));
    }

    @Test
    public void nextNeedsAPictureAndEachTabListsItsFolder() throws Exception {
        BgActivity bg = Robolectric.buildActivity(BgActivity.class).setup().get();
        TabLayout tabs = bg.findViewById(R.id.tabLayout);
        RecyclerView pictures = bg.findViewById(R.id.recyclerView);
        waitFor(() -> tabs.getTabCount() == 2 && pictures.getAdapter() != null);
        // Next with nothing picked only shows a toast and starts nothing.
        shadowOf(bg).clickMenuItem(R.id.next);
        assertEquals("Please select background.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bg).getNextStartedActivity());

        // Picks item 0 of tab 0, then switches to tab 1.
        item(pictures, 0).performClick();
        tabs.getTabAt(1).select();
        // Each tab swaps its own folder's items into the same list.
        assertEquals(List.of(NATURE), ((GridAdapter) pictures.getAdapter()).items);
        // The highlight belongs to the picked picture, so Nature's item 0 is not marked.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) item(pictures, 0).getBackground()).getColor());
        tabs.getTabAt(0).select();
        // Switching tabs does not clear the choice; back on tab 0, its item 0 is marked with the
        // accent colour.
        assertEquals("file:///android_asset/bgs/Animals/5.webp", bg.bgPath);
        assertEquals(bg.getColor(R.color.accent), ((ColorDrawable) item(pictures, 0).getBackground()).getColor());
    }
}
