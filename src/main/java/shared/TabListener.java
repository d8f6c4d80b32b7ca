package shared;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import prisario.screens.activities.BgActivity;

/**
 * Tab listener: 0 BgActivity lists the pictures of the chosen tab's folder under bgs/.
 */
public class TabListener implements TabLayout.OnTabSelectedListener {

    public Object activity;
    public int i;

    public TabListener(Object activity, int i) {
        this.activity = activity;
        this.i = i;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (i == 0) {
            BgActivity a = (BgActivity) activity;
            String folder = "bgs/" + tab.getText();
            List<String> urls = new ArrayList<>();
            try {
                for (String file : a.getAssets().list(folder)) {
                    urls.add("file:///android_asset/" + folder + "/" + file);
                }
            } catch (IOException e) {
                // A failed listing is rethrown unchecked, because this listener method cannot
                // throw IOException.
                throw new UncheckedIOException(e);
            }
            a.binding.recyclerView.setAdapter(new GridAdapter(0, a, urls));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
