/*
 * Holds the picker screen's views, all passed in by the caller.
 */
package shared;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import prisario.screens.utils.CharBar;

/**
 * The views of the number picker screen.
 */
public class ScreenBinding {

    public RelativeLayout root;
    public RelativeLayout adContainer;
    /**
     * Letter bar; picking a letter scrolls the list to the first shown name that starts with it.
     */
    public CharBar charBar;
    /**
     * Shown when the loaded list is empty.
     */
    public AppCompatTextView empty;
    /**
     * Hidden once the contacts have loaded.
     */
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Its third view clears the query, and its fourth is the search text field.
     */
    public MultiBinding searchBar;

    public ScreenBinding(RelativeLayout root, RelativeLayout adContainer, CharBar charBar, AppCompatTextView empty,
                         ProgressBar progressBar, RecyclerView recyclerView, MultiBinding searchBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.charBar = charBar;
        this.empty = empty;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
    }
}
