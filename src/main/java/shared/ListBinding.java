package shared;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the block list screen.
 */
public class ListBinding {

    public RelativeLayout root;
    public RelativeLayout adContainer;
    public AppCompatTextView empty;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    public ListBinding(RelativeLayout root, RelativeLayout adContainer, AppCompatTextView empty,
                       ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.empty = empty;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
