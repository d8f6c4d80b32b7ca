package shared;

import android.view.View;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import prisario.screens.activities.BtnActivity;

/**
 * Lists off the main thread: 0 BtnActivity's button styles, one per folder under btns/.
 */
public class ListLoadTask implements Runnable {

    public Object activity;
    public List<ButtonStyle> items;
    public int i;

    public ListLoadTask(Object activity, List<ButtonStyle> items, int i) {
        this.activity = activity;
        this.items = items;
        this.i = i;
    }

    @Override
    public void run() {
        if (i == 0) {
            BtnActivity a = (BtnActivity) activity;
            Set<String> folders = new LinkedHashSet<>();
            try {
                for (String name : a.getAssets().list("btns")) {
                    // Robolectric also lists the files below ("0/a.svg"): keep the folder.
                    folders.add(name.split("/")[0]);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (String folder : folders) {
                items.add(new ButtonStyle(a.bgPath, "file:///android_asset/btns/" + folder));
            }
            a.runOnUiThread(() -> {
                a.binding.progressBar.setVisibility(View.GONE);
                a.binding.empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                a.binding.recyclerView.setAdapter(new GridAdapter(1, a, items));
            });
        }
    }
}
