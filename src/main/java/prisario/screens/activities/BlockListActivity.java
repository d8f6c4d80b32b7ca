/*
 * Shows a list screen with an ad container, empty text, progress bar and RecyclerView. onCreate
 * binds those views, loads a standard banner and an interstitial when ads are enabled, and creates
 * a MultiBinding helper after destroying any loader under id 5; onDestroy destroys that id again.
 * The add menu item opens AddNumberActivity with an add_as extra through addLauncher, whose result
 * goes to a SharedCallback bound to this activity.
 */
package prisario.screens.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import prisario.screens.R;
import prisario.screens.utils.Apps;

import java.util.ArrayList;
import java.util.Objects;

import shared.AdRequestData;
import shared.AdSizing;
import shared.BackCallback;
import shared.BackDispatcher;
import shared.BannerBase;
import shared.BannerView;
import shared.BaseActivity;
import shared.BlockStore;
import shared.InsetsHandler;
import shared.InsetsUtil;
import shared.Interstitial;
import shared.InterstitialCallback;
import shared.ListBinding;
import shared.LoaderRegistry;
import shared.MultiBinding;
import shared.NumberItem;
import shared.ResultContract;
import shared.ResultLauncher;
import shared.ScreenSetup;
import shared.Screens;
import shared.SharedCallback;
import shared.ViewFinder;

public class BlockListActivity extends BaseActivity {

    public BlockListActivity activity;
    /**
     * Created empty in onCreate; nothing in this class adds to it.
     */
    public ArrayList<NumberItem> items;
    public BlockStore store;
    public BackDispatcher backPressedDispatcher;
    public MultiBinding helper;
    public ListBinding binding;

    /**
     * Not assigned in this class; the interstitial load in onCreate hands this activity to its
     * InterstitialCallback.
     */
    public Interstitial interstitialAd;

    /**
     * Registered when the activity is constructed; its result is delivered to SharedCallback
     * variant 8 with this activity.
     */
    public final ResultLauncher addLauncher =
            registerForResult(new ResultContract(1), new SharedCallback(8, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        activity = this;
        items = new ArrayList<>();
        View view = getLayoutInflater().inflate(R.layout.activity_block_list, null, false);
        // id of the first view that could not be found, for the error below
        int missingId = R.id.ad;
        // Views are checked in the order ad, empty, progressBar, recyclerView; the first one
        // missing ends onCreate with the exception below.
        RelativeLayout adContainer = (RelativeLayout) ViewFinder.find(view, R.id.ad);
        if (adContainer != null) {
            missingId = R.id.empty;
            AppCompatTextView empty = (AppCompatTextView) ViewFinder.find(view, R.id.empty);
            if (empty != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.find(view, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.find(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new ListBinding(root, adContainer, empty, progressBar, recyclerView);
                        setContentView(root);
                        InsetsUtil.setListener(binding.root, new InsetsHandler(2));

                        // Unlike the collapsible banners on the other list screens, this banner
                        // uses the plain banner unit and adds no extras.
                        if(Apps.adsEnabled){
                            BannerBase adView = new BannerView(this);
                            adView.setAdUnitId(getString(R.string.banner_ad));
                            binding.adContainer.removeAllViews();
                            binding.adContainer.addView(adView);

                            SharedCallback builder = new SharedCallback(3);
                            AdRequestData adRequest = new AdRequestData(builder);
                            adView.setAdSize(AdSizing.forWidth(this, Screens.bannerWidth(this)));
                            adView.load(adRequest);
                        }

                        // The interstitial is requested under a separate ads check, with its own
                        // request object.
                        if(Apps.adsEnabled) {
                            SharedCallback builder = new SharedCallback(3);
                            AdRequestData adRequest = new AdRequestData(builder);
                            Interstitial.load(this, getString(R.string.inst_ad), adRequest, new InterstitialCallback(this,0));
                        }

                        Objects.requireNonNull(getCompatActionBar()).setHomeAsUp(true);
                        backPressedDispatcher = getBackDispatcher();
                        backPressedDispatcher.addCallback(this, new BackCallback(3, this));

                        // Any loader under id 5 is destroyed before the helper is created;
                        // onDestroy destroys that id again.
                        LoaderRegistry.of(this).destroy(5);
                        helper = new MultiBinding(this);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true directly instead of calling super.
        getMenuInflater().inflate(R.menu.add, menu);
        return true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(helper!=null){
            // The helper's fourth slot holds this activity and is used to reach the loader
            // registry; the null check covers an onCreate that failed before the helper was made.
            LoaderRegistry.of(((BlockListActivity)helper.fourth)).destroy(5);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            backPressedDispatcher.onBackPressed();
        } else if(id == R.id.add){
            // AddNumberActivity is opened with the add_as extra; its result arrives in
            // addLauncher's callback.
            Intent intent = new Intent(activity, AddNumberActivity.class);
            intent.putExtra("add_as", 982);
            addLauncher.launch(intent);
        }

        // Every item, including home and add, also goes to super.
        return super.onOptionsItemSelected(item);
    }

}
