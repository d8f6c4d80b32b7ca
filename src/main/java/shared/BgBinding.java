package shared;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_bg that BgActivity and its loaders use.
 */
public class BgBinding {

    public RelativeLayout root;
    public RelativeLayout adContainer;
    public AppCompatTextView empty;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TabLayout tabLayout;

    public BgBinding(RelativeLayout root, RelativeLayout adContainer, AppCompatTextView empty,
                     ProgressBar progressBar, RecyclerView recyclerView, TabLayout tabLayout) {
        this.root = root;
        this.adContainer = adContainer;
        this.empty = empty;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }
}
