package shared;

import android.view.View;

import java.util.List;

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
            for (String folder : ActivityTask.folders(a, "btns")) {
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
