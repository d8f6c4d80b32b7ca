/*
 * Shows the detail screen for one phone number. onCreate inflates the layout, checks that each
 * required view exists, builds a CallDetailBinding from them and, when ads are enabled, requests a
 * native ad. It reads the contact from the launching Intent's "extra" parcelable, whose type
 * depends on the boolean "recent" extra. For recent calls it also lists every stored log row for
 * that number from the local recent database. Favorite and blocked state come from ContactStore
 * into fields that updateFavoriteButton and the button labels reflect. Clicks go to
 * DetailClickListener instances that receive this activity and can reach its public fields.
 */
package prisario.screens.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.CallLog;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import prisario.screens.R;
import prisario.screens.utils.Apps;

import java.util.ArrayList;
import java.util.Objects;

import core.AdExecutors;
import core.AdExperiments;
import core.AdFlags;
import core.AdLoaderBuilder;
import core.AdLoaderDelegate;
import core.AdRequestConverter;
import core.AdRequestData;
import core.AdRequestParams;
import core.BackCallback;
import androidx.activity.OnBackPressedDispatcher;
import core.BaseActivity;
import core.CallDetailBinding;
import core.ContactInfo;
import core.ContactStore;
import core.DetailClickListener;
import core.DispatchRunnable;
import core.DrawableLoader;
import core.EdgeToEdgeHelper;
import core.FlagRegistry;
import core.Helpers;
import core.InsetsHelper;
import core.InsetsPadding;
import core.MultiCallback;
import core.NativeAdListener;
import core.NativeAdLoader;
import core.NativeAdSettings;
import core.RecentCall;
import core.RecentDbHelper;
import core.VideoSettings;
import core.VideoSettingsBuilder;
import core.VideoSettingsParcel;
import core.ViewLookup;

public class CallDetailActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * The shown contact's name, number and photo; onCreate fills them from whichever extra type
     * the Intent carries.
     */
    public String contactName;
    public String number;
    public Uri photoUri;
    /**
     * Selects whether "extra" is read as a RecentCall or a ContactInfo, and whether the call-log
     * section is filled and shown.
     */
    public boolean isRecent;
    /**
     * Read from ContactStore in onCreate. The favorite button only changes when
     * updateFavoriteButton runs, so code that changes this field must call that method afterwards.
     */
    public boolean isFavorite;
    public boolean isBlocked;
    public CallDetailBinding binding;
    /**
     * Self-reference set in onCreate and passed as the Context to the database helper,
     * ContactStore lookups and the photo loader.
     */
    public CallDetailActivity activity;
    /**
     * Kept so the toolbar Up item can run the same back handling as the system back gesture.
     */
    public OnBackPressedDispatcher navigator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdgeHelper.enable(this);
        activity = this;

        // Inflated without a parent so the root ScrollView itself becomes the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_call_detail, null, false);

        // Views are looked up in order; the first missing one is reported below
        int missingId;
        bindViews:
        {
            // missingId is reassigned before each lookup, so a break leaves it holding the failing
            // ID. For example, if contact is absent, missingId is R.id.contact and the exception
            // names that resource.
            missingId = R.id.ad;
            RelativeLayout ad = (RelativeLayout) ViewLookup.findChildViewById(root, R.id.ad);
            if (ad == null) break bindViews;
            missingId = R.id.addEdit;
            AppCompatTextView addEdit = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.addEdit);
            if (addEdit == null) break bindViews;
            missingId = R.id.blockNumber;
            AppCompatTextView blockNumber = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.blockNumber);
            if (blockNumber == null) break bindViews;
            missingId = R.id.call;
            AppCompatImageView call = (AppCompatImageView) ViewLookup.findChildViewById(root, R.id.call);
            if (call == null) break bindViews;
            missingId = R.id.contact;
            AppCompatTextView contact = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.contact);
            if (contact == null) break bindViews;
            missingId = R.id.copy;
            AppCompatTextView copy = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.copy);
            if (copy == null) break bindViews;
            missingId = R.id.delete;
            AppCompatTextView delete = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.delete);
            if (delete == null) break bindViews;
            missingId = R.id.dp;
            AppCompatImageView dp = (AppCompatImageView) ViewLookup.findChildViewById(root, R.id.dp);
            if (dp == null) break bindViews;
            missingId = R.id.email;
            AppCompatTextView email = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.email);
            if (email == null) break bindViews;
            missingId = R.id.favorite;
            AppCompatTextView favorite = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.favorite);
            if (favorite == null) break bindViews;
            missingId = R.id.logDialog;
            LinearLayoutCompat logDialog = (LinearLayoutCompat) ViewLookup.findChildViewById(root, R.id.logDialog);
            if (logDialog == null) break bindViews;
            missingId = R.id.logs;
            LinearLayoutCompat logs = (LinearLayoutCompat) ViewLookup.findChildViewById(root, R.id.logs);
            if (logs == null) break bindViews;
            missingId = R.id.mobile;
            // The mobile view is only checked for presence; it is not passed into the binding.
            if (ViewLookup.findChildViewById(root, R.id.mobile) == null) break bindViews;
            missingId = R.id.number;
            AppCompatTextView numberView = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.number);
            if (numberView == null) break bindViews;
            missingId = R.id.share;
            AppCompatTextView share = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.share);
            if (share == null) break bindViews;
            missingId = R.id.sms;
            AppCompatImageView sms = (AppCompatImageView) ViewLookup.findChildViewById(root, R.id.sms);
            if (sms == null) break bindViews;
            missingId = R.id.whatsapp;
            AppCompatTextView whatsapp = (AppCompatTextView) ViewLookup.findChildViewById(root, R.id.whatsapp);
            if (whatsapp == null) break bindViews;

            // The layout's top element must be a ScrollView for this cast to succeed.
            ScrollView scrollView = (ScrollView) root;
            binding = new CallDetailBinding(scrollView, ad, addEdit, blockNumber, call, contact, copy, delete,
                    dp, email, favorite, logDialog, logs, numberView, share, sms, whatsapp);
            this.setContentView(scrollView);

            InsetsHelper.setInsetsListener(binding.rootView, new InsetsPadding(4));

            // Native ad
            if (Apps.adsEnabled) {
                VideoSettingsBuilder videoBuilder = new VideoSettingsBuilder();
                // Ad video plays with sound from the start.
                videoBuilder.startMuted = false;
                VideoSettings videoSettings = new VideoSettings(videoBuilder);
                AdLoaderBuilder loaderBuilder = new AdLoaderBuilder(this, getString(R.string.native_ad));
                // A RemoteException while applying the options is only logged; the loader is still
                // built and the request still sent.
                try {
                    AdLoaderDelegate delegate = loaderBuilder.delegate;
                    delegate.setNativeAdSettings(new NativeAdSettings(4, false, -1, false, 1,
                            new VideoSettingsParcel(videoSettings), false, 0, 0, false, 0));
                } catch (RemoteException e) {
                    Helpers.logWarning("Failed to specify native ad options", e);
                }
                loaderBuilder.forNativeAd(new MultiCallback(10, this));
                loaderBuilder.withAdListener(new NativeAdListener(0));
                NativeAdLoader loader = loaderBuilder.build();
                AdRequestParams params = new AdRequestParams();
                params.testDevices.add("YOUR_TEST_DEVICE_ID");
                AdRequestData request = new AdRequestData(params);
                Context context = loader.context;
                // Flags are initialised on the loader's context before the condition below reads
                // them.
                AdFlags.initialize(context);
                // Both the experiment and the registry flag must be true for the load to go to the
                // background executor. Otherwise loadAd runs on the calling thread, and its
                // RemoteException is logged rather than thrown.
                if ((Boolean) AdExperiments.loadOnBackground.get()
                        && (Boolean) FlagRegistry.INSTANCE.values.read(AdFlags.requestFlag)) {
                    AdExecutors.background.execute(new DispatchRunnable(loader, request, 13, false));
                } else {
                    try {
                        loader.loaderService.loadAd(AdRequestConverter.toParcel(context, request));
                    } catch (RemoteException e) {
                        Helpers.logError("Failed to load ad.", e);
                    }
                }
            }

            // requireNonNull makes a missing action bar fail here with an exception.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

            navigator = getOnBackPressedDispatcher();

            // Registered with this activity as lifecycle owner, so the callback is tied to the
            // activity's lifecycle.
            navigator.addCallback(this, new BackCallback(5, this));

            Intent intent = getIntent();
            // Defaults to false when the extra is absent, which sends setup down the ContactInfo
            // branch.
            this.isRecent = intent.getBooleanExtra("recent", false);

            if (this.isRecent) {
                RecentCall extra = (RecentCall) intent.getParcelableExtra("extra");
                this.contactName = extra.name;
                this.number = extra.number;
                this.photoUri = Uri.parse(extra.dpUri);

                // Opens the recent_db database at version 1 through RecentDbHelper.
                SQLiteOpenHelper helper = new RecentDbHelper(activity, "recent_db", null, 1);

                ArrayList<RecentCall> logsList = new ArrayList<>();
                // Selects every row whose number column equals this number, newest time_stamp
                // first, with the number bound as a query argument. Try-with-resources closes the
                // cursor even if reading a row throws.
                try (Cursor cursor = helper.getReadableDatabase().query("recent_table",
                        new String[]{"dp_uri", "name", "number", "duration", "time", "date", "count",
                                "type", "time_stamp"}, "number = ?", new String[]{number},
                        null, null, "time_stamp DESC")) {
                    while (cursor.moveToNext()) {
                        logsList.add(ContactStore.readRecent(cursor));
                    }
                }
                helper.close();

                // The log section is made visible only on the recent path; on the contact path it
                // keeps its layout-defined visibility.
                binding.logDialog.setVisibility(View.VISIBLE);

                // Each log gets its own inflated row, appended to binding.logs in cursor order.
                // With no matching rows, the section is shown empty.
                for (RecentCall log : logsList) {
                    View row = getLayoutInflater().inflate(R.layout.adapter_logs, null, false);

                    int rowMissingId;
                    bindRow:
                    {
                        // Each row gets the same in-order missing-view check. A failure throws
                        // after the block and aborts the whole screen setup.
                        rowMissingId = R.id.appCompatImageView;
                        if (ViewLookup.findChildViewById(row, R.id.appCompatImageView) == null) break bindRow;
                        rowMissingId = R.id.date;
                        TextView date = (AppCompatTextView) ViewLookup.findChildViewById(row, R.id.date);
                        if (date == null) break bindRow;
                        rowMissingId = R.id.duration;
                        TextView duration = (AppCompatTextView) ViewLookup.findChildViewById(row, R.id.duration);
                        if (duration == null) break bindRow;
                        rowMissingId = R.id.time;
                        TextView time = (AppCompatTextView) ViewLookup.findChildViewById(row, R.id.time);
                        if (time == null) break bindRow;
                        rowMissingId = R.id.type;
                        TextView type = (AppCompatTextView) ViewLookup.findChildViewById(row, R.id.type);
                        if (type == null) break bindRow;

                        ConstraintLayout layout = (ConstraintLayout) row;

                        String type_value;
                        // Maps CallLog type codes to labels. Any code other than incoming,
                        // outgoing or missed is shown as "reject call".
                        switch (log.type) {
                            case CallLog.Calls.INCOMING_TYPE:
                                type_value = "incoming call";
                                break;
                            case CallLog.Calls.OUTGOING_TYPE:
                                type_value = "outgoing call";
                                break;
                            case CallLog.Calls.MISSED_TYPE:
                                type_value = "missed call";
                                break;
                            default:
                                type_value = "reject call";
                        }

                        time.setText(log.time);
                        // The label gets a trailing spaced bullet, e.g. "missed call • ".
                        type.setText(type_value + " \u2022 ");
                        duration.setText(log.duration);
                        date.setText(log.date);

                        binding.logs.addView(layout);
                        // continue skips the throw below, which runs only when a break left the
                        // row block.
                        continue;
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(row.getResources().getResourceName(rowMissingId)));
                }

            } else {

                // On this path the photo Uri comes straight from ContactInfo instead of being
                // parsed from a string.
                ContactInfo extra = (ContactInfo) intent.getParcelableExtra("extra");
                this.contactName = extra.name;
                this.number = extra.number;
                this.photoUri = extra.photoUri;

            }

            // Both lookups key on the number alone, so a number shows the same state whichever
            // path opened the screen.
            isFavorite = ContactStore.isFavorite(activity, number);
            isBlocked = ContactStore.isBlocked(activity, number);

            updateFavoriteButton();

            if (isBlocked) {
                binding.blockNumber.setText("Unblock");
            } else {
                binding.blockNumber.setText("Block");
            }

            Drawable placeholderDrawable = DrawableLoader.getDrawable(activity, R.drawable.ic_dp);

            // Without a name, the number takes its place, the favorite button is hidden and
            // addEdit reads "Add". In that case the number appears in both the contact and number
            // views.
            if (contactName != null && !contactName.isEmpty()) {
                binding.contact.setText(contactName);
            } else {
                binding.favorite.setVisibility(View.GONE);
                binding.contact.setText(number);
                binding.addEdit.setText("Add");
            }

            // The ic_dp drawable is passed as the placeholder alongside photoUri for the dp image.
            Helpers.loadPhoto(activity, photoUri, placeholderDrawable, binding.dp);

            binding.number.setText(number);

            // Each listener runs the action selected by its index
            binding.addEdit.setOnClickListener(new DetailClickListener(this, 2));

            binding.whatsapp.setOnClickListener(new DetailClickListener(this, 3));

            binding.email.setOnClickListener(new DetailClickListener(this, 4));

            binding.blockNumber.setOnClickListener(new DetailClickListener(this, 5));

            binding.sms.setOnClickListener(new DetailClickListener(this, 6));

            binding.call.setOnClickListener(new DetailClickListener(this, 7));

            binding.favorite.setOnClickListener(new DetailClickListener(this, 8));

            binding.copy.setOnClickListener(new DetailClickListener(this, 9));

            binding.share.setOnClickListener(new DetailClickListener(this, 0));

            binding.delete.setOnClickListener(new DetailClickListener(this, 1));
            return;
        }
        // Reached only through a break; getResourceName turns the saved ID into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Routing Up through the dispatcher runs the registered BackCallback; the super call still
        // runs for every item.
        if (item.getItemId() == android.R.id.home) {
            navigator.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the label and the top compound drawable in step with isFavorite. The label names the
     * action a tap offers, so a favorited number shows "Unfavorite".
     */
    public final void updateFavoriteButton() {
        if (isFavorite) {
            binding.favorite.setText("Unfavorite");
            binding.favorite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.detail_unfavorite, 0, 0);
        } else {
            binding.favorite.setText("Favorite");
            binding.favorite.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.detail_favorite, 0, 0);
        }
    }
}
