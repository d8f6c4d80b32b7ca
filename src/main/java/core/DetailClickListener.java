/*
 * Handles every button on the call-details screen with one class: each instance is built with an
 * index, and onClick switches on it, acting on the activity's number, contact name and flags.
 * Cases that start other apps only build intents. The block and favourite cases change stored
 * state, flip the activity's flag and refresh the button. An index outside 0 to 9 does nothing.
 */
package core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import java.util.Set;

import prisario.screens.activities.CallDetailActivity;
import shared.BlockStore;
import shared.Prefs;

/**
 * The call-details buttons: 0 share, 1 delete the logs, 2 add/edit contact, 3 WhatsApp, 4 e-mail,
 * 5 block, 6 SMS, 7 call, 8 favourite, 9 copy.
 */
public class DetailClickListener implements View.OnClickListener {

    /**
     * The cases read and write this screen's number, contactName, isBlocked, isFavorite and
     * binding.
     */
    public CallDetailActivity activity;
    public int i;

    public DetailClickListener(CallDetailActivity activity, int i) {
        this.activity = activity;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        CallDetailActivity a = activity;
        String number = a.number;
        switch (i) {
            case 0:
                // With a name, the shared text is the name, a line break, then the number; with a
                // null or empty name, only the number is shared.
                String text = a.contactName == null || a.contactName.isEmpty() ? number : a.contactName + "\n" + number;
                a.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text), "Share"));
                break;
            case 1:
                RecentDbHelper helper = new RecentDbHelper(a, "recent_db", null, 1);
                // Removes every logged row for this number, then closes the screen that was
                // showing them.
                helper.getWritableDatabase().delete("recent_table", "number = ?", new String[]{number});
                helper.close();
                a.finish();
                break;
            case 2:
                a.startActivity(new Intent(Intent.ACTION_INSERT_OR_EDIT)
                        .setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                        .putExtra(ContactsContract.Intents.Insert.PHONE, number)
                        .putExtra(ContactsContract.Intents.Insert.NAME, a.contactName));
                break;
            case 3:
                a.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://wa.me/" + number.replaceAll("[^0-9]", ""))));
                break;
            case 4:
                a.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_TEXT, number));
                break;
            case 5:
                BlockStore store = new BlockStore(a);
                // The store changes first, then isBlocked and the label flip to match it.
                if (a.isBlocked) store.remove(number);
                else store.add(number);
                a.isBlocked = !a.isBlocked;
                a.binding.blockNumber.setText(a.isBlocked ? "Unblock" : "Block");
                break;
            case 6:
                a.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)));
                break;
            case 7:
                a.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
                break;
            case 8:
                Set<String> favorites = Prefs.getStringSet(a, ContactStore.FAVORITES);
                // The whole set is edited and written back, so the stored set and isFavorite stay
                // in step.
                if (a.isFavorite) favorites.remove(number);
                else favorites.add(number);
                Prefs.putStringSet(a, ContactStore.FAVORITES, favorites);
                a.isFavorite = !a.isFavorite;
                a.updateFavoriteButton();
                break;
            case 9:
                a.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("number", number));
                Toast.makeText(a, "Number copied", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
