package shared;

/**
 * The views of the number picker screen.
 */
public class ScreenBinding {

    public Object root;
    public Object adContainer;
    public Object charBar;
    public Object empty;
    public Object progressBar;
    public Object recyclerView;
    public Object searchBar;

    public ScreenBinding(Object root, Object adContainer, Object charBar, Object empty, Object progressBar,
                         Object recyclerView, Object searchBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.charBar = charBar;
        this.empty = empty;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
    }
}
