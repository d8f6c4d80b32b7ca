/*
 * A shared result and letter-bar callback whose behaviour is chosen by index, with activity cast
 * to the screen that index expects. A result is acted on only when it is RESULT_OK: index 7 starts
 * ApplyActivity from the background screen, and index 8 adds the returned number to the block
 * store and makes loader 5 load again. For index 4, a CharBar letter scrolls the picker to the
 * first shown row whose name starts with that letter.
 */
package shared;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Locale;

import prisario.screens.activities.AddNumberActivity;
import prisario.screens.activities.ApplyActivity;
import prisario.screens.activities.BgActivity;
import prisario.screens.activities.BlockListActivity;
import prisario.screens.utils.CharBar;

/**
 * One callback by index: 3 the ad request builder, 4 a CharBar letter scrolls the picker,
 * 7 BtnActivity's result opens ApplyActivity, 8 the picked number goes on the block list.
 */
public class SharedCallback implements ActivityResultCallback<ActivityResult>, CharBar.OnStrSelectCallBack {

    public int index;
    public Object activity;
    public Bundle extras;

    public SharedCallback(int index) {
        this.index = index;
    }

    public SharedCallback(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    public void addExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled pick, for example a picker closed with Back, changes nothing.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (index == 7) {
            BgActivity a = (BgActivity) activity;
            a.startActivity(new Intent(a, ApplyActivity.class));
        } else if (index == 8) {
            BlockListActivity a = (BlockListActivity) activity;
            a.store.add(result.getData().getStringExtra("number"));
            // Marking loader 5's content as changed makes it load again, so the new number appears
            // in the list.
            LoaderRegistry.of(a).manager.getLoader(5).onContentChanged();
        }
    }

    @Override
    public void onStrSelect(String letter) {
        AddNumberActivity a = index == 4 ? (AddNumberActivity) activity : null;
        if (a != null && a.adapter != null) {
            // Example: with shown = [nameless, Anna, Bob] and the letter B, the null name and Anna
            // are skipped, index 2 is selected and row 2 scrolls to the top; Z matches nothing and
            // leaves selectedIndex unchanged.
            for (int i = 0; i < a.adapter.shown.size(); i++) {
                String name = a.adapter.shown.get(i).name;
                // Names are uppercased in the default locale, so the letter has to arrive in upper
                // case to match.
                if (name != null && name.toUpperCase(Locale.getDefault()).startsWith(letter)) {
                    a.selectedIndex = i;
                    ((LinearLayoutManager) a.binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }
}
