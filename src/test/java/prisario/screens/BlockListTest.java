/*
 * Robolectric tests of the block list and its contact picker. A fake provider under the contacts
 * authority serves two contacts, and picker waits for the loader to fill the list before each test
 * checks it. The tests pick a contact and see it stay blocked after a restart, check
 * case-insensitive filtering and clearing, and show that a letter with no match or a cancelled
 * pick changes nothing.
 */
package prisario.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import prisario.screens.activities.AddNumberActivity;
import prisario.screens.activities.BlockListActivity;
import prisario.screens.utils.CharBar;
import shared.NumberAdapter;
import shared.NumberItem;

@RunWith(RobolectricTestRunner.class)
public class BlockListTest {

    /** Stands in for the phone's contacts: two numbers, served as (name, number). */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns whatever columns the caller asks for and ignores selection and sort; the rows
         * are already in name order, which is the order the loader requests.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Anna", "+100"});
            cursor.addRow(new Object[]{"Bob", "+200"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void contacts() {
        // Registered before each test so the loader's query reaches this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** The picker, once its contacts have loaded (the loader reads them off the main thread). */
    private static AddNumberActivity picker(Intent intent) throws InterruptedException {
        AddNumberActivity a = Robolectric.buildActivity(AddNumberActivity.class, intent).setup().get();
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each round so
        // the finished load can be delivered and the adapter set.
        for (int i = 0; a.adapter == null && i < 250; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets posted layout work finish.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static EditText query(AddNumberActivity a) {
        // The search bar's fourth view is the query field.
        return (EditText) a.binding.searchBar.fourth;
    }

    private static String firstBlocked(BlockListActivity a) {
        return ((NumberAdapter) a.binding.recyclerView.getAdapter()).shown.get(0).number;
    }

    @Test
    public void pickedContactIsBlockedAndStaysBlocked() throws Exception {
        // A fresh block list starts empty: the empty text shows and the spinner is hidden.
        ActivityController<BlockListActivity> screen = Robolectric.buildActivity(BlockListActivity.class).setup();
        BlockListActivity block = screen.get();
        assertEquals(View.VISIBLE, block.binding.empty.getVisibility());
        assertEquals(View.GONE, block.binding.progressBar.getVisibility());

        shadowOf(block).clickMenuItem(R.id.add);
        // The add menu launches the picker for a result, marked with add_as 982.
        Intent pick = shadowOf(block).getNextStartedActivityForResult().intent;
        assertEquals(982, pick.getIntExtra("add_as", 0));
        AddNumberActivity add = picker(pick);
        RecyclerView list = add.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, add.binding.progressBar.getVisibility());

        // Lower-case bo still matches Bob, which leaves one row.
        query(add).setText("bo");
        assertEquals(1, list.getAdapter().getItemCount());
        // Idling lets the list lay out the filtered row before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ThemeFlowTest.item(list, 0).performClick();
        ShadowActivity picked = shadowOf(add);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        assertEquals("Bob", picked.getResultIntent().getStringExtra("name"));

        // Handing the picker's result back to the block list puts +200 first and hides the empty
        // text.
        shadowOf(block).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("+200", firstBlocked(block));
        assertEquals(View.GONE, block.binding.empty.getVisibility());
        ThemeFlowTest.item(block.binding.recyclerView, 0);

        // Destroying and rebuilding the screen shows the blocked number was saved, not just held
        // in memory.
        screen.pause().stop().destroy();
        BlockListActivity again = Robolectric.buildActivity(BlockListActivity.class).setup().get();
        assertEquals(1, again.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("+200", firstBlocked(again));
    }

    @Test
    public void filterIgnoresCaseSkipsNamelessRowsAndClearsFromTheButton() throws Exception {
        // no adapter yet: filtering does nothing
        Robolectric.buildActivity(AddNumberActivity.class).get().filter("an");

        AddNumberActivity add = picker(new Intent());
        // A nameless row is added to the full list, and the empty filter then shows all three
        // rows.
        add.adapter.all.add(new NumberItem(null, "+300"));
        add.filter("");
        assertEquals(3, add.adapter.shown.size());

        // Upper-case AN matches only Anna; the nameless row is skipped and Bob does not contain
        // those letters.
        query(add).setText("AN");
        assertEquals(1, add.adapter.shown.size());
        assertEquals("Anna", add.adapter.shown.get(0).name);

        ((View) add.binding.searchBar.third).performClick();
        // The search bar's third view clears the field, which filters again back to all three
        // rows.
        assertEquals("", query(add).getText().toString());
        assertEquals(3, add.adapter.shown.size());
    }

    @Test
    public void letterWithoutNameAndCancelledPickChangeNothing() throws Exception {
        BlockListActivity block = Robolectric.buildActivity(BlockListActivity.class).setup().get();
        shadowOf(block).clickMenuItem(R.id.add);
        Intent pick = shadowOf(block).getNextStartedActivityForResult().intent;
        AddNumberActivity add = picker(pick);
        // With the nameless row first, shown becomes [nameless, Anna, Bob].
        add.adapter.all.add(0, new NumberItem(null, "+300"));
        add.filter("");
        CharBar bar = add.binding.charBar;
        ThemeFlowTest.item(add.binding.recyclerView, 0);
        // B skips the nameless row and Anna and lands on Bob at index 2; Z matches no name and
        // leaves the index alone.
        touch(bar, 'B');
        assertEquals(2, add.selectedIndex);
        touch(bar, 'Z');
        assertEquals(2, add.selectedIndex);

        // Back closes the picker without RESULT_OK, so handing its result back blocks nothing.
        add.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(add.isFinishing());
        shadowOf(block).receiveResult(pick, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(0, block.store.getAll().size());
        assertEquals(View.VISIBLE, block.binding.empty.getVisibility());
    }

    private static void touch(CharBar bar, char letter) {
        // Aims at the middle of the letter's band, taking the bar as 26 equal bands from top to
        // bottom: a 520 px bar puts B at 520 * 1.5 / 26 = 30.
        float y = bar.getHeight() * (letter - 'A' + 0.5f) / 26;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
    }
}
