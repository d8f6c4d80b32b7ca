/*
 * Second step after BgActivity: lists button styles and returns once one is chosen. onCreate binds
 * the list views, loads a collapsible banner when ads are enabled, reads the bgPath extra and
 * starts a ListLoadTask on a new thread with an empty list. Next requires selectedStyle, stores it
 * in Apps.selectedButton for ApplyActivity to read, and finishes with RESULT_OK so the launching
 * screen's result callback runs.
 */
package prisario.screens.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import shared.ButtonStyle;
import shared.InsetsHandler;
import shared.InsetsUtil;
import shared.ListBinding;
import shared.ListLoadTask;
import shared.ScreenSetup;
import shared.Screens;
import shared.SharedCallback;
import shared.ViewFinder;

public class BtnActivity extends BaseActivity {

    public BackDispatcher backPressedDispatcher;
    public BtnActivity activity;
    /**
     * Null until a style is chosen; while it stays null, Next only shows a toast.
     */
    public ButtonStyle selectedStyle = null;
    public ListBinding binding;
    /**
     * Taken from the bgPath extra in onCreate; null if the launching intent carries none.
     */
    public String bgPath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        activity = this;

        View view = getLayoutInflater().inflate(R.layout.activity_btn, null, false);
        // id of the first view that could not be found, for the error below
        int missingId = R.id.ad;
        // Views are checked in the order ad, empty, progressBar, recyclerView; the first one
        // missing is reported by the exception at the end.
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
                        InsetsUtil.setListener(binding.root, new InsetsHandler(3));

                        // The banner is built only when ads are enabled, with the same collapsible
                        // bottom extras as BgActivity.
                        if(Apps.adsEnabled){
                            BannerBase adView = new BannerView(this);
                            adView.setAdUnitId(getString(R.string.banner_ad_collapsible));
                            binding.adContainer.removeAllViews();
                            binding.adContainer.addView(adView);

                            Bundle extras = new Bundle();
                            extras.putString("collapsible", "bottom");
                            SharedCallback builder = new SharedCallback(3);
                            builder.addExtras(extras);
                            AdRequestData adRequest = new AdRequestData(builder);
                            adView.setAdSize(AdSizing.forWidth(this, Screens.bannerWidth(this)));
                            adView.load(adRequest);
                        }


                        Objects.requireNonNull(getCompatActionBar()).setHomeAsUp(true);
                        backPressedDispatcher = getBackDispatcher();
                        backPressedDispatcher.addCallback(this, new BackCallback(4, this));

                        // Read after the views are bound; this class keeps it but does not use it
                        // further.
                        bgPath = getIntent().getStringExtra("bgPath");

                        ArrayList<ButtonStyle> items = new ArrayList<>();


                        // The empty list and this activity go to ListLoadTask on a new thread, and
                        // onCreate returns without waiting for it.
                        ListLoadTask runnable = new ListLoadTask(this,items,0);
                        new Thread(runnable).start();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            backPressedDispatcher.onBackPressed();
        }else if(id == R.id.next){
            // With no style chosen, a toast is shown and the activity stays open.
            if(selectedStyle==null){
                Toast.makeText(activity, "Please select btn style.", Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }
            // The style is passed on through the static Apps.selectedButton, which ApplyActivity
            // reads in its onCreate.
            Apps.selectedButton = selectedStyle;
            // The returned intent carries no data.
            setResult(RESULT_OK, new Intent());
            // finish comes after setResult, so the result is set when the caller's launcher
            // receives it.
            finish();
        }

        // Every item, including home and next, also goes to super.
        return super.onOptionsItemSelected(item);
    }

}
