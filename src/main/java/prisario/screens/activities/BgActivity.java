/*
 * First step of picking a background, then a button style. onCreate binds the ad container, empty
 * text, progress bar, list and tab bar, loads a collapsible banner when ads are enabled, starts an
 * ActivityTask on a new thread and listens for tab selection. The Next menu item requires bgPath,
 * then opens BtnActivity with it through btnStyleLauncher, whose result is handled by a
 * SharedCallback bound to this activity.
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

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import shared.ActivityTask;
import shared.AdRequestData;
import shared.AdSizing;
import shared.BackCallback;
import shared.BackDispatcher;
import shared.BannerBase;
import shared.BannerView;
import shared.BaseActivity;
import shared.BgBinding;
import shared.InsetsHandler;
import shared.InsetsUtil;
import shared.ResultContract;
import shared.ResultLauncher;
import shared.ScreenSetup;
import shared.Screens;
import shared.SharedCallback;
import shared.TabListener;
import shared.ViewFinder;

public class BgActivity extends BaseActivity {

    public BackDispatcher backPressedDispatcher;
    public BgActivity activity;
    public BgBinding binding;
    /**
     * Not set in this class; Next refuses to continue while it is still null.
     */
    public String bgPath=null;
    /**
     * Registered as a field initializer, so it already exists before onCreate and before any
     * launch from the menu.
     */
    public final ResultLauncher btnStyleLauncher =
            registerForResult(new ResultContract(1), new SharedCallback(7, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSetup.apply(this);
        activity = this;

        View view = getLayoutInflater().inflate(R.layout.activity_bg, null, false);
        // id of the first view that could not be found, for the error below
        int missingId = R.id.ad;
        // Views are checked in the order ad, empty, progressBar, recyclerView, tabLayout; the
        // first one missing is reported by the exception at the end.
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
                        missingId = R.id.tabLayout;
                        TabLayout tabLayout = (TabLayout) ViewFinder.find(view, R.id.tabLayout);
                        if (tabLayout != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new BgBinding(root, adContainer, empty, progressBar, recyclerView, tabLayout);
                            setContentView(root);
                            InsetsUtil.setListener(binding.root, new InsetsHandler(1));

                            // The same collapsible bottom banner that AddNumberActivity and
                            // BtnActivity build, created only when ads are enabled.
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
                                // The ad size comes from the screen's banner width and is set
                                // before load.
                                adView.setAdSize(AdSizing.forWidth(this, Screens.bannerWidth(this)));
                                adView.load(adRequest);
                            }

                            Objects.requireNonNull(getCompatActionBar()).setHomeAsUp(true);
                            backPressedDispatcher = getBackDispatcher();
                            backPressedDispatcher.addCallback(this, new BackCallback(2, this));

                            // ActivityTask variant 1 runs on a new thread, off the main thread;
                            // onCreate does not wait for it before attaching the tab listener.
                            ActivityTask runnable = new ActivityTask(1,this);
                            new Thread(runnable).start();

                            binding.tabLayout.addOnTabSelectedListener(new TabListener(this,0));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Adds the next item that onOptionsItemSelected handles.
     */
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
            // With no background chosen, a toast is shown and the method returns without launching
            // anything.
            if(bgPath==null){
                Toast.makeText(activity, "Please select background.", Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }
            // The chosen path is sent as the bgPath extra, which BtnActivity reads in its
            // onCreate.
            Intent intent = new Intent(activity, BtnActivity.class);
            intent.putExtra("bgPath", bgPath);
            btnStyleLauncher.launch(intent);
        }

        // Every item, including home and next, also goes to super.
        return super.onOptionsItemSelected(item);
    }

}
