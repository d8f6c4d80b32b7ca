package shared;

import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import prisario.screens.R;
import prisario.screens.activities.BlockListActivity;

/**
 * Four views under plain names (the apply screen, the search bar), or the block list screen in
 * fourth, for which it runs loader 5: the blocked numbers into the list.
 */
public class MultiBinding implements LoaderManager.LoaderCallbacks<List<String>> {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public MultiBinding(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public MultiBinding(BlockListActivity activity) {
        fourth = activity;
        activity.store = new BlockStore(activity);
        LoaderRegistry.of(activity).manager.initLoader(5, null, this);
    }

    /** The search bar: its button (third) and its text field (fourth). */
    public static MultiBinding bindSearch(View view) {
        return new MultiBinding(view, null, view.findViewById(R.id.searchButton), view.findViewById(R.id.query));
    }

    @Override
    public Loader<List<String>> onCreateLoader(int id, Bundle args) {
        BlockStore store = ((BlockListActivity) fourth).store;
        return new Loader<List<String>>((BlockListActivity) fourth) {
            @Override
            protected void onStartLoading() {
                forceLoad();
            }

            @Override
            protected void onForceLoad() {
                deliverResult(store.getAll());
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<List<String>> loader, List<String> numbers) {
        BlockListActivity activity = (BlockListActivity) fourth;
        activity.items.clear();
        for (String number : numbers) {
            activity.items.add(new NumberItem(null, number));
        }
        activity.binding.recyclerView.setAdapter(new NumberAdapter(activity, activity.items));
        activity.binding.empty.setVisibility(numbers.isEmpty() ? View.VISIBLE : View.GONE);
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<List<String>> loader) {
    }
}
