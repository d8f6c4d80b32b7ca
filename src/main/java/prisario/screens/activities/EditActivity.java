/*
 * Previews the currently selected call theme. onCreate binds five required views, starts an
 * interstitial ad load when ads are enabled and wires back handling. It then draws the theme's
 * accept and decline icons and its background. The theme comes from the shared Apps.selectedTheme;
 * when that is null the preview is left empty. Clicks on the apply, edit and preview views go to
 * EditClickListener, and image-picker results go to a MultiCallback bound to this activity.
 */
package prisario.screens.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import prisario.screens.R;
import prisario.screens.sensor.SmoothView;
import prisario.screens.utils.Apps;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Objects;

import core.AdRequestHandle;
import core.BackCallback;
import core.BaseActivity;
import core.CallTheme;
import core.EdgeToEdgeHelper;
import core.EditClickListener;
import core.Helpers;
import core.InsetsHelper;
import core.InsetsPadding;
import core.InterstitialAdHandle;
import core.InterstitialLoadListener;
import core.MultiCallback;
import core.PreviewBinding;
import core.PreviewLoadListener;
import core.ResultContract;
import core.SvgLoader;
import core.ViewLookup;

public class EditActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public EditActivity activity;
    public PreviewBinding binding;
    public OnBackPressedDispatcher navigator;
    /**
     * Registered as a field initializer so it happens before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher =
            registerForActivityResult(new ResultContract(1), new MultiCallback(24, this));
    public CallTheme theme;
    public InterstitialAdHandle adSlot;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdgeHelper.enable(this);

        this.activity = this;

        View root = getLayoutInflater().inflate(R.layout.activity_edit, null, false);

        // Views are looked up in order; the first missing one is reported below
        int missingId;
        bindViews:
        {
            // Because missingId tracks the current lookup, the throw below names the first absent
            // view. For example, it names R.id.decline when accept and applyTheme exist but
            // decline does not.
            missingId = R.id.accept;
            AppCompatImageView accept = (AppCompatImageView) ViewLookup.findChildViewById(root, R.id.accept);
            if (accept == null) break bindViews;
            missingId = R.id.applyTheme;
            AppCompatTextView applyTheme = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.applyTheme);
            if (applyTheme == null) break bindViews;
            missingId = R.id.decline;
            AppCompatImageView decline = (AppCompatImageView) ViewLookup.findChildViewById(root, R.id.decline);
            if (decline == null) break bindViews;
            missingId = R.id.editTheme;
            AppCompatTextView editTheme = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.editTheme);
            if (editTheme == null) break bindViews;
            missingId = R.id.smoothView;
            SmoothView smoothView = (SmoothView) ViewLookup.findChildViewById(root, R.id.smoothView);
            if (smoothView == null) break bindViews;

            LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
            binding = new PreviewBinding(rootLayout, accept, applyTheme, decline, editTheme, smoothView);
            setContentView(rootLayout);

            InsetsHelper.setInsetsListener(binding.root, new InsetsPadding(7));

            // loadAd runs before back handling and the preview are set up, and does nothing when
            // ads are disabled.
            loadAd();

            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

            this.navigator = getOnBackPressedDispatcher();
            this.navigator.addCallback(this, new BackCallback(6, this));

            // Runs after setContentView and binding, so binding.accept, decline and smoothView
            // exist when images load into them.
            loadThemePreview();

            binding.applyTheme.setOnClickListener(new EditClickListener(this, 0));

            binding.editTheme.setOnClickListener(new EditClickListener(this, 1));
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigator.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadThemePreview() {

        // A null theme returns early, leaving the icons, the background and the smoothView click
        // listener unset.
        this.theme = Apps.selectedTheme;

        if (this.theme == null) return;

        // The icon edge is 40% of half the screen width. A 1080 px wide screen gives 1080 / 2 =
        // 540, times 0.4 = 216 px, and the cast drops any fraction.
        int iconSize = (int) (Helpers.screenWidth() / 2 * 0.4);

        // Both icons are looked up as a.svg and d.svg inside the theme's iconFolder.
        String acceptSvg = this.theme.iconFolder + "/a.svg";
        String declineSvg = this.theme.iconFolder + "/d.svg";

        SvgLoader.getInstance()
                .request(this.activity, iconSize, iconSize).into(acceptSvg, binding.accept);
        SvgLoader.getInstance()
                .request(this.activity, iconSize, iconSize).into(declineSvg, binding.decline);

        binding.smoothView.setOnClickListener(new EditClickListener(this, 2));

        // The background is center-cropped, cached with Glide's AUTOMATIC disk strategy and
        // delivered to a PreviewLoadListener rather than straight into a view.
        RequestBuilder<Drawable> req = Glide.with(activity)
                .load(theme.backgroundUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        req.into(new PreviewLoadListener(this, 2));
    }

    public final void loadAd() {

        if (Apps.adsEnabled) {
            MultiCallback requestBuilder = new MultiCallback(3);
            AdRequestHandle adRequest = new AdRequestHandle(requestBuilder);
            // The load result goes to an InterstitialLoadListener that holds this activity.
            InterstitialAdHandle.load(
                    this,
                    this.getString(R.string.inst_ad),
                    adRequest,
                    new InterstitialLoadListener(this, 2)
            );
        }
    }
}
