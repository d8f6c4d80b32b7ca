/*
 * Index 1 lists the bgs asset folders on the calling thread. Then, on the UI thread, it hides the
 * progress bar, shows the empty view when there are no folders and adds one tab per folder.
 */
package shared;

import android.content.Context;
import android.view.View;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashSet;
import java.util.Set;

import prisario.screens.activities.BgActivity;

/**
 * Fills a screen off the main thread: 1 BgActivity gets one tab per folder under bgs/.
 */
public class ActivityTask implements Runnable {

    /**
     * Chooses the work done in run; any index other than 1 does nothing.
     */
    public int i;
    public Object activity;

    public ActivityTask(int i, Object activity) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (i == 1) {
            BgActivity a = (BgActivity) activity;
            Set<String> folders = folders(a, "bgs");
            a.runOnUiThread(() -> {
                a.binding.progressBar.setVisibility(View.GONE);
                a.binding.empty.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
                // The first tab added is selected, so TabListener lists its pictures.
                for (String folder : folders) {
                    a.binding.tabLayout.addTab(a.binding.tabLayout.newTab().setText(folder));
                }
            });
        }
    }

    /** The folders under an assets folder. */
    public static Set<String> folders(Context context, String dir) {
        // Insertion order keeps the tabs in listing order, and the set drops repeats, so
        // Animals/5.webp and Animals/6.webp give one Animals tab.
        Set<String> folders = new LinkedHashSet<>();
        try {
            for (String name : context.getAssets().list(dir)) {
                // Robolectric also lists the files below ("Animals/5.webp"): keep the folder.
                folders.add(name.split("/")[0]);
            }
        } catch (IOException e) {
            // A failure to read the assets surfaces as an unchecked exception from run.
            throw new UncheckedIOException(e);
        }
        return folders;
    }
}
