/*
 * Loads the name and number of every contact phone through a CursorLoader. On each finished load
 * it rebuilds the picker's list from scratch: it refills owner.numbers, puts a new NumberAdapter
 * on the list, and switches the empty text and the progress bar. The constructor starts or
 * reattaches loader 4455 at once.
 */
package shared;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import prisario.screens.activities.AddNumberActivity;

/**
 * Loader 4455: the contacts' phone numbers, by name, into the picker's list.
 */
public class NumberLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    public AddNumberActivity owner;

    public NumberLoader(AddNumberActivity owner) {
        this.owner = owner;
        LoaderRegistry.of(owner).manager.initLoader(4455, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The projection order fixes the column indexes read below: 0 is the display name and 1 is
        // the number, and rows come sorted by name, ascending.
        return new CursorLoader(owner, Phone.CONTENT_URI, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER},
                null, null, Phone.DISPLAY_NAME + " ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Cleared first, so a repeated delivery replaces the list instead of appending duplicates.
        owner.numbers.clear();
        // the same cursor comes again each time the screen restarts, so read it from the top;
        // null when no contacts provider answers
        for (int i = 0; cursor != null && cursor.moveToPosition(i); i++) {
            owner.numbers.add(new NumberItem(cursor.getString(0), cursor.getString(1)));
        }
        owner.adapter = new NumberAdapter(owner, owner.numbers);
        owner.binding.recyclerView.setAdapter(owner.adapter);
        // With no rows, for example when there are no contacts, the empty text shows in place of
        // the list.
        owner.binding.empty.setVisibility(owner.numbers.isEmpty() ? View.VISIBLE : View.GONE);
        owner.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
