/*
 * Shows a searchable list of numbers in a RecyclerView, with a character bar and an ad container.
 * onCreate inflates the layout, checks each required view, builds a ScreenBinding, and attaches
 * listeners to the search field, its button and the character bar. A NumberLoader is created after
 * any loader under id 4455 is destroyed, and onDestroy destroys that id again. filter rebuilds the
 * adapter's shown list from its full list for a query, and does nothing until adapter is set.
 */
package prisario.screens.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import prisario.screens.R;
import prisario.screens.utils.Apps;
import prisario.screens.utils.CharBar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import shared.AdRequestData;
import shared.AdSizing;
import shared.BackCallback;
import shared.BackDispatcher;
import shared.BannerBase;
import shared.BannerView;
import shared.BaseActivity;
import shared.ClickHandler;
import shared.FocusHandler;
import shared.InsetsHandler;
import shared.InsetsUtil;
import shared.LoaderRegistry;
import shared.LongClickHandler;
import shared.MultiBinding;
import shared.NumberAdapter;
import shared.NumberItem;
import shared.NumberLoader;
import shared.QueryWatcher;
import shared.ScreenBinding;
import shared.ScreenSetup;
import shared.Screens;
import shared.SharedCallback;
import shared.ViewFinder;

public class AddNumberActivity extends BaseActivity {

    public AddNumberActivity activity;
    /**
     * Created empty in onCreate; nothing in this class adds to it.
     */
    public ArrayList<NumberItem> numbers;
    /**
     * Never written in this class, so it stays at its default of 0 here.
     */
    public int selectedIndex;
    public NumberLoader helper;
    /**
     * Never assigned in this class; filter returns without doing anything while it is null.
     */
    public NumberAdapter adapter;
    /**
     * Set in onCreate; the toolbar home button calls its onBackPressed, so home and back both go
     * through the callback registered there.
     */
    public BackDispatcher backPressedDispatcher;
    public ScreenBinding binding;

    /**
     * Views are looked up in the order ad, charBar, empty, progressBar, recyclerView, search. The
     * first lookup that returns null ends the chain and is reported through the exception at the
     * end, so the screen never runs with a partial binding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        activity = this;
        numbers = new ArrayList<>();
        View view = getLayoutInflater().inflate(R.layout.activity_add_number, null, false);
        // id of the first view that could not be found, for the error below
        int missingId = R.id.ad;
        RelativeLayout adContainer = (RelativeLayout) ViewFinder.find(view, R.id.ad);
        if (adContainer != null) {
            missingId = R.id.charBar;
            CharBar charBar = (CharBar) ViewFinder.find(view, R.id.charBar);
            if (charBar != null) {
                missingId = R.id.empty;
                AppCompatTextView empty = (AppCompatTextView) ViewFinder.find(view, R.id.empty);
                if (empty != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.find(view, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            missingId = R.id.search;
                            View searchView = ViewFinder.find(view, R.id.search);
                            if (searchView != null) {
                                // The search sub-layout gets its own binding; below, its fourth
                                // slot is cast to the edit text and its third to the image button.
                                MultiBinding search = MultiBinding.bindSearch(searchView);
                                RelativeLayout root = (RelativeLayout) view;
                                binding = new ScreenBinding(root, adContainer, charBar, empty, progressBar, recyclerView, search);
                                setContentView(root);
                                InsetsUtil.setListener(binding.root, new InsetsHandler(0));

                                // The banner is built only when ads are enabled; otherwise the ad
                                // container keeps its inflated contents.
                                if(Apps.adsEnabled){
                                    BannerBase adView = new BannerView(this);
                                    adView.setAdUnitId(getString(R.string.banner_ad_collapsible));
                                    binding.adContainer.removeAllViews();
                                    binding.adContainer.addView(adView);

                                    // The extras carry collapsible set to bottom and are attached
                                    // to the request builder before the request object is made
                                    // from it.
                                    Bundle extras = new Bundle();
                                    extras.putString("collapsible", "bottom");
                                    SharedCallback builder = new SharedCallback(3);
                                    builder.addExtras(extras);
                                    AdRequestData adRequest = new AdRequestData(builder);
                                    // The ad size comes from Screens.bannerWidth for this activity
                                    // and is set before load is called.
                                    adView.setAdSize(AdSizing.forWidth(this, Screens.bannerWidth(this)));
                                    adView.load(adRequest);
                                }

                                // requireNonNull throws if there is no action bar; the home-as-up
                                // arrow it enables is handled in onOptionsItemSelected.
                                Objects.requireNonNull(getCompatActionBar()).setHomeAsUp(true);
                                backPressedDispatcher = getBackDispatcher();
                                backPressedDispatcher.addCallback(this, new BackCallback(0, this));

                                // Any loader under id 4455 is destroyed before the new
                                // NumberLoader is created; onDestroy destroys the same id through
                                // the loader's owner.
                                LoaderRegistry.of(this).destroy(4455);
                                helper = new NumberLoader(this);

                                ((AppCompatEditText) binding.searchBar.fourth).setOnFocusChangeListener(new FocusHandler(0, this));
                                ((AppCompatEditText) binding.searchBar.fourth).addTextChangedListener(new QueryWatcher(0, this));
                                ((AppCompatImageButton) binding.searchBar.third).setOnClickListener(new ClickHandler(1, this));
                                ((AppCompatImageButton) binding.searchBar.third).setOnLongClickListener(new LongClickHandler(0, this));
                                // The input listeners are attached last, after binding, the back
                                // dispatcher and helper have all been set.
                                binding.charBar.setOnStrSelectCallBack(new SharedCallback(4, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    /**
     * The null check covers an onCreate that threw before helper was created; otherwise loader
     * 4455 is destroyed through helper.owner.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(helper!=null){
            LoaderRegistry.of(helper.owner).destroy(4455);
        }
    }

    /**
     * Home is forwarded to the back dispatcher, and every item, home included, still goes on to
     * super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backPressedDispatcher.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The query is lowercased with the default locale and stored on the adapter, then shown is
     * rebuilt from all. Example: with all holding names "Mary", "Tom" and null, text "Ma" becomes
     * "ma" and shown ends up holding only "Mary".
     */
    public final void filter(String text){
        if(adapter!=null){
            text = text.toLowerCase(Locale.getDefault());
            adapter.query = text;
            adapter.shown.clear();
            // An empty query copies every item from all into shown.
            if (text.isEmpty()) {
                adapter.shown.addAll(adapter.all);
            } else {
                for (NumberItem item : adapter.all) {
                    // Items whose name is null never match a non-empty query.
                    if (item.name != null && item.name.toLowerCase(Locale.getDefault()).contains(text)) {
                        adapter.shown.add(item);
                    }
                }
            }
            // refresh runs after shown is rebuilt, on both the empty and the non-empty path.
            adapter.refresh();
        }
    }

}
