/*
 * Runs the full-screen call screen for the call held in AppState. onCreate binds the layout, shows
 * either the incoming accept/decline row or the outgoing row based on the call_state extra, loads
 * the themed background and SVG buttons, and hands each control to a listener built with this
 * activity. The call callback, click listeners and timeoutRunnable are all constructed with this
 * activity, so its public fields form the state they share. endCall is the single exit path. It
 * runs once, disconnects the call, and posts a missed-call notification for an unanswered incoming
 * call. It then appends a row to the local recent-calls table and finishes.
 */
package prisario.screens.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.graphics.drawable.IconCompat;

import prisario.screens.R;
import prisario.screens.sensor.SmoothView;
import prisario.screens.utils.CallBroadcast;
import prisario.screens.utils.CallService;
import prisario.screens.utils.MyTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Executors;

import shared.ActivityCallBinding;
import shared.ActivityRunnable;
import shared.ActivitySetup;
import shared.AdLoadHandler;
import shared.AdRequestBuilder;
import shared.AdRequestData;
import shared.AppState;
import shared.BackPressCallback;
import shared.BaseActivity;
import shared.CallCallback;
import shared.CallClickListener;
import shared.CallNotifier;
import shared.CodeUtils;
import shared.ColorCompat;
import shared.CompactSet;
import shared.CompatUtils;
import shared.ContactLookup;
import shared.DecorActionBar;
import shared.FlashHelper;
import shared.IconConverter;
import shared.ImageLoadTarget;
import shared.InterstitialAdLoader;
import shared.LongClickHandler;
import shared.NotificationAction;
import shared.NotificationAuth;
import shared.NotificationBuilderBase;
import shared.NotificationBuilderExtras;
import shared.NotificationChannelBuilder;
import shared.NotificationContextual;
import shared.NotificationIcons;
import shared.NotificationReplies;
import shared.NotificationSemantics;
import shared.NotificationSender;
import shared.Prefs;
import shared.RecentDbHelper;
import shared.SvgLoader;
import shared.TaskRunnable;
import shared.TextLimiter;
import shared.ViewClickHandler;

/**
 * The activity is both the screen and the shared state holder. Helpers such as CallCallback,
 * CallClickListener and ActivityRunnable receive this instance, and endCall reads isIncoming,
 * wasAnswered and duration to classify the call it logs.
 */
public class CallActivity extends BaseActivity {
    public ActivityCallBinding binding;
    public FlashHelper cameraState;
    public InterstitialAdLoader adController;
    public CallActivity activity;
    /**
     * Stays empty when the call has no handle. It may become null when ContactLookup finds no
     * name, which is why the title and saved-name logic below test for both null and empty.
     */
    public String displayName = "";
    public String phoneNumber = "";
    /**
     * Written unchanged into the call log by endCall, so a call ended before any update is stored
     * as 00:00.
     */
    public String duration = "00:00";
    public final int Delay_Millis = 1000;
    public Call call;
    public CallService callService;
    /**
     * All six flags start false. isEnded is the guard that makes endCall run its body only once.
     */
    public boolean isSpeakerOn, isHeld, isKeypadShown, wasAnswered, isIncoming, isEnded = false;
    public Handler handler;
    public Vibrator vibrator;
    public int blueColor, whiteColor;
    /**
     * Starts at STATE_NONE, which is 0.
     */
    public int holdCount = STATE_NONE;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These window flags let the call screen appear over the lock screen and wake the display
        // for a ringing call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY                    // bars shown by a swipe hide again by themselves
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);  // hide navigation buttons

        ActivitySetup.apply(this);
        activity = this;

        // Inflated with no parent and not attached, so the root can be cast to RelativeLayout and
        // handed to the binding and setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_call, null, false);
        ActivityCallBinding callBinding = null;
        // Seeded with the first id checked so the error message is correct even when the very
        // first lookup fails.
        int missingId = R.id.add;
        // Look up every required view; missingId holds the first one that is absent
        findViews:
        {
            // The add view is only required to exist. It is not stored in the binding.
            if (CompatUtils.findChildViewById(view, R.id.add) == null) break findViews;
            missingId = R.id.asterisk;
            MyTextView asterisk = (MyTextView) CompatUtils.findChildViewById(view, R.id.asterisk);
            if (asterisk == null) break findViews;
            missingId = R.id.hash;
            MyTextView hash = (MyTextView) CompatUtils.findChildViewById(view, R.id.hash);
            if (hash == null) break findViews;
            missingId = R.id.hold;
            AppCompatTextView hold = (AppCompatTextView) CompatUtils.findChildViewById(view, R.id.hold);
            if (hold == null) break findViews;
            missingId = R.id.incLL;
            LinearLayoutCompat incLL = (LinearLayoutCompat) CompatUtils.findChildViewById(view, R.id.incLL);
            if (incLL == null) break findViews;
            missingId = R.id.incomingAccept;
            AppCompatImageView incomingAccept = (AppCompatImageView) CompatUtils.findChildViewById(view, R.id.incomingAccept);
            if (incomingAccept == null) break findViews;
            missingId = R.id.incomingDecline;
            AppCompatImageView incomingDecline = (AppCompatImageView) CompatUtils.findChildViewById(view, R.id.incomingDecline);
            if (incomingDecline == null) break findViews;
            missingId = R.id.keyBack;
            AppCompatImageView keyBack = (AppCompatImageView) CompatUtils.findChildViewById(view, R.id.keyBack);
            if (keyBack == null) break findViews;
            missingId = R.id.keypad;
            AppCompatImageView keypad = (AppCompatImageView) CompatUtils.findChildViewById(view, R.id.keypad);
            if (keypad == null) break findViews;
            missingId = R.id.mute;
            AppCompatTextView mute = (AppCompatTextView) CompatUtils.findChildViewById(view, R.id.mute);
            if (mute == null) break findViews;
            missingId = R.id.nameOrNumber;
            AppCompatTextView nameOrNumber = (AppCompatTextView) CompatUtils.findChildViewById(view, R.id.nameOrNumber);
            if (nameOrNumber == null) break findViews;
            missingId = R.id.number;
            AppCompatTextView number = (AppCompatTextView) CompatUtils.findChildViewById(view, R.id.number);
            if (number == null) break findViews;
            missingId = R.id.outLL;
            LinearLayoutCompat outLL = (LinearLayoutCompat) CompatUtils.findChildViewById(view, R.id.outLL);
            if (outLL == null) break findViews;
            missingId = R.id.outgoingDecline;
            AppCompatImageView outgoingDecline = (AppCompatImageView) CompatUtils.findChildViewById(view, R.id.outgoingDecline);
            if (outgoingDecline == null) break findViews;
            missingId = R.id.rlKeypad;
            LinearLayoutCompat rlKeypad = (LinearLayoutCompat) CompatUtils.findChildViewById(view, R.id.rlKeypad);
            if (rlKeypad == null) break findViews;
            missingId = R.id.smoothView;
            SmoothView smoothView = (SmoothView) CompatUtils.findChildViewById(view, R.id.smoothView);
            if (smoothView == null) break findViews;
            missingId = R.id.speaker;
            AppCompatTextView speaker = (AppCompatTextView) CompatUtils.findChildViewById(view, R.id.speaker);
            if (speaker == null) break findViews;
            missingId = R.id.status;
            AppCompatTextView status = (AppCompatTextView) CompatUtils.findChildViewById(view, R.id.status);
            if (status == null) break findViews;
            missingId = R.id.x0;
            MyTextView x0 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x0);
            if (x0 == null) break findViews;
            missingId = R.id.x1;
            MyTextView x1 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x1);
            if (x1 == null) break findViews;
            missingId = R.id.x2;
            MyTextView x2 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x2);
            if (x2 == null) break findViews;
            missingId = R.id.x3;
            MyTextView x3 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x3);
            if (x3 == null) break findViews;
            missingId = R.id.x4;
            MyTextView x4 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x4);
            if (x4 == null) break findViews;
            missingId = R.id.x5;
            MyTextView x5 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x5);
            if (x5 == null) break findViews;
            missingId = R.id.x6;
            MyTextView x6 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x6);
            if (x6 == null) break findViews;
            missingId = R.id.x7;
            MyTextView x7 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x7);
            if (x7 == null) break findViews;
            missingId = R.id.x8;
            MyTextView x8 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x8);
            if (x8 == null) break findViews;
            missingId = R.id.x9;
            MyTextView x9 = (MyTextView) CompatUtils.findChildViewById(view, R.id.x9);
            if (x9 == null) break findViews;
            // This is reached only when every lookup succeeded, so callBinding stays null exactly
            // when some break fired.
            callBinding = new ActivityCallBinding((RelativeLayout) view, asterisk, hash, hold, incLL,
                    incomingAccept, incomingDecline, keyBack, keypad, mute,
                    nameOrNumber, number, outLL, outgoingDecline, rlKeypad,
                    smoothView, speaker, status, x0, x1,
                    x2, x3, x4, x5, x6,
                    x7, x8, x9);
        }
        if (callBinding == null) {
            // Fails fast with the resource name of the first absent view, for example the name of
            // R.id.hold if the layout lacked it.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = callBinding;
        setContentView(view);

        // An interstitial is requested only when the request_ad preference is set. The result is
        // delivered to AdLoadHandler rather than used here.
        if (Prefs.getBoolean(activity, "request_ad")) {
            AdRequestBuilder adBuilder = new AdRequestBuilder(3);
            AdRequestData adRequest = new AdRequestData(adBuilder);
            InterstitialAdLoader.load(this, getString(R.string.inst_ad), adRequest, new AdLoadHandler(this, 1));
        }

        DecorActionBar actionBar = getDecorActionBar();
        // Hides the action bar once, and only if the app has not already hidden it, so visibility
        // is not toggled again.
        if (!actionBar.hiddenByApp) {
            actionBar.hiddenByApp = true;
            actionBar.updateVisibility(false);
        }

        // Registered with this activity as lifecycle owner and enabled from the start, so back
        // presses go to BackPressCallback instead of the default finish.
        getBackDispatcher().addCallback(this, new BackPressCallback(true));

        // Created on the thread running onCreate, so posted runnables such as timeoutRunnable
        // execute on the UI thread.
        handler = new Handler();

            FlashHelper flash = new FlashHelper();
            flash.active = true;
            flash.torchOn = false;
            flash.cameraId = null;
            // Flash blinking needs three things: a device flash, the flsh preference, and a camera
            // id. Each is recorded separately here and checked together before submitting work.
            flash.hasFlash = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            CameraManager cameraManager = flash.cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
            flash.flashEnabled = Prefs.getBoolean(activity, "flsh");
            // A single-thread executor keeps torch work off the UI thread and runs submitted tasks
            // one at a time in order.
            flash.executor = Executors.newSingleThreadExecutor();
            try {
                String[] cameraIds = cameraManager.getCameraIdList();
                // Only the first listed camera is used. On a device with no cameras cameraId stays
                // null, so no flash task is ever submitted.
                if (cameraIds.length > 0) {
                    flash.cameraId = cameraIds[0];
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            cameraState = flash;
            // The call and service are read from shared static state in AppState rather than
            // passed in the intent. This means they must be set before the activity starts.
            call = AppState.currentCall;
            callService = AppState.callService;
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            blueColor = ColorCompat.getColor(activity, R.color.blue);
            whiteColor = ColorCompat.getColor(activity, R.color.white);

            try {
                if (call != null) {
                    Uri uri = call.getDetails().getHandle();

                    if (uri != null) {
                        // For a handle such as tel:5551234 the scheme-specific part is 5551234,
                        // which becomes both phoneNumber and the contact lookup key.
                        phoneNumber = uri.getSchemeSpecificPart();
                        displayName = ContactLookup.getContactName(activity, phoneNumber);
                        binding.nameOrNumber.setText(displayName != null ? displayName : phoneNumber);
                    }

                    // callCallback is a field initialised before onCreate runs, so it is ready to
                    // be registered here.
                    call.registerCallback(callCallback);
                }

                Intent intent = getIntent();
                // A missing extra defaults to ringing, so a bare launch is treated as incoming.
                // Any other state value, including disconnected, takes the outgoing branch.
                int state = intent.getIntExtra("call_state", Call.STATE_RINGING);

                if (state != Call.STATE_RINGING) {
                    isIncoming = false;
                    CallNotifier.showCallNotification(activity, displayName, phoneNumber, "Outgoing");
                    binding.incLL.setVisibility(View.GONE);
                    binding.outLL.setVisibility(View.VISIBLE);
                    binding.status.setText("Outgoing..");
                } else {
                    isIncoming = true;
                    CallNotifier.showIncomingNotification(activity, displayName, phoneNumber);
                    if (cameraState.hasFlash && cameraState.flashEnabled && cameraState.cameraId != null) {
                        // The flash task is submitted only for incoming calls when flash is
                        // present, enabled in preferences and a camera id was found.
                        cameraState.executor.submit(new TaskRunnable(2, cameraState));
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the call or posting its notification is rethrown
                // unchecked, which aborts onCreate.
                throw new RuntimeException(e);
            }

            String bg = "file:///android_asset/bgs/Animals/5.webp";
            String savedBg = Prefs.getString(activity, "aBg", bg);
            String btn = "file:///android_asset/btns/0";
            String savedBtn = Prefs.getString(activity, "aBtn", btn);

            // When the aCaller preference is true the bundled asset defaults are kept. Otherwise
            // the user's saved background and button set replace them.
            if (!Prefs.getBoolean(activity, "aCaller")) {
                bg = savedBg;
                btn = savedBtn;
            }

            // Button icons are sized to a fifth of the screen width. For example, a 1080 px wide
            // screen gives 216 px squares.
            int px = (int) (AppState.getScreenWidth() * 0.2);
            SvgLoader.getInstance().with(activity, px, px).load(btn + "/a.svg", binding.incomingAccept);
            // The decline SVG path is built once and shared by both the incoming and outgoing
            // decline buttons.
            String declineSvg = btn + "/d.svg";
            SvgLoader.getInstance().with(activity, px, px).load(declineSvg, binding.incomingDecline);
            SvgLoader.getInstance().with(activity, px, px).load(declineSvg, binding.outgoingDecline);

            binding.smoothView.setOnClickListener(new CallClickListener(this, 2));

            // Disk caching is disabled, so the background is decoded from its source each time the
            // screen opens. The result goes to ImageLoadTarget.
            RequestBuilder<Drawable> req = Glide.with(activity).load(bg).diskCacheStrategy(DiskCacheStrategy.NONE);
            req.into(new ImageLoadTarget(this, 1));

            // Each control gets its own CallClickListener bound to this activity with a distinct
            // integer code, so one listener class serves all buttons.
            binding.incomingAccept.setOnClickListener(new CallClickListener(this, 3));
            binding.incomingDecline.setOnClickListener(new CallClickListener(this, 4));
            binding.outgoingDecline.setOnClickListener(new CallClickListener(this, 5));
            binding.hold.setOnClickListener(new CallClickListener(this, 6));
            binding.speaker.setOnClickListener(new CallClickListener(this, 7));
            binding.mute.setOnClickListener(new CallClickListener(this, 8));
            binding.keypad.setOnClickListener(new CallClickListener(this, 0));
            binding.keyBack.setOnClickListener(new CallClickListener(this, 1));
            // keyBack also has a long-click handler in addition to its click listener.
            binding.keyBack.setOnLongClickListener(new LongClickHandler(1, this));

            // The list holds digits 0 through 9 followed by asterisk and hash. Each key gets a
            // ViewClickHandler that is given the tapped view itself.
            ArrayList<MyTextView> dialer = new ArrayList<>();
            dialer.add(binding.x0);
            dialer.add(binding.x1);
            dialer.add(binding.x2);
            dialer.add(binding.x3);
            dialer.add(binding.x4);
            dialer.add(binding.x5);
            dialer.add(binding.x6);
            dialer.add(binding.x7);
            dialer.add(binding.x8);
            dialer.add(binding.x9);
            dialer.add(binding.asterisk);
            dialer.add(binding.hash);

            for (MyTextView dialTxt : dialer)
                dialTxt.setOnClickListener(new ViewClickHandler(this, dialTxt, 2));
        }

    /**
     * Posted through handler elsewhere. endCall removes it so it cannot fire after the screen is
     * finishing.
     */
    public final ActivityRunnable timeoutRunnable = new ActivityRunnable(this, 1);

    public final CallCallback callCallback = new CallCallback(this);

    /**
     * Also used as the call-log type when a call is neither answered nor incoming. That means an
     * unanswered outgoing call is stored with type 0.
     */
    public static final int STATE_NONE = 0;

    public final void endCall() {
        // Repeated calls return immediately, so buttons and the call callback can all trigger an
        // end without duplicate log rows or notifications.
        if (!isEnded) {
            isEnded = true;

            // Clears the notification posted under id 2552 before the call is torn down.
            new NotificationSender(activity).manager.cancel(null, 2552);
            if (call != null) {
                try {
                    // A disconnect failure is rethrown unchecked and stops the rest of endCall.
                    // isEnded has already been set by then.
                    call.disconnect();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            // Drops any pending timeoutRunnable post so it cannot run against a finishing
            // activity.
            handler.removeCallbacks(timeoutRunnable);

            // The number is URI-encoded and appended to the PhoneLookup filter URI. The result is
            // stored as a string so the recents list can later look up the contact photo.
            String dpUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber)).toString();

            // Time is stored in 12-hour form with an AM/PM marker, such as 03:07 PM. Date uses
            // day, short month and two-digit year, both in the device locale.
            SimpleDateFormat time_format = new SimpleDateFormat("hh:mm a", java.util.Locale.getDefault());
            String time = time_format.format(new Date());
            SimpleDateFormat date_format = new SimpleDateFormat("dd MMM, yy", java.util.Locale.getDefault());
            String date = date_format.format(new Date());
            int type = STATE_NONE;

            // The outcomes are: answered incoming gives INCOMING_TYPE; answered outgoing gives
            // OUTGOING_TYPE; unanswered incoming gives MISSED_TYPE plus a notification; unanswered
            // outgoing keeps STATE_NONE.
            if (wasAnswered)
                type = isIncoming ? CallLog.Calls.INCOMING_TYPE : CallLog.Calls.OUTGOING_TYPE;
            else if (isIncoming) {

                String mCName = "missed call";
                String mId = "id_missed";

                // The default ringtone becomes the channel's sound. Once the channel exists the
                // system keeps its original sound, so recreating it on later calls does not change
                // that.
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

                // Create a channel with the specified importance level
                NotificationChannel mChannel = new NotificationChannel(mId, mCName, NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mChannel.setSound(soundUri, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());

                // Register the channel with the system
                NotificationManager nm = activity.getSystemService(NotificationManager.class);
                nm.createNotificationChannel(mChannel);

                Intent piIntent = new Intent(activity, CallActivity.class);
                // Tapping the missed-call notification reopens CallActivity with a disconnected
                // state. In onCreate that takes the non-ringing branch and shows the outgoing
                // layout.
                piIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                piIntent.putExtra("call_state", Call.STATE_DISCONNECTED);
                // Distinct request codes keep the activity and broadcast PendingIntents separate.
                // FLAG_UPDATE_CURRENT refreshes their extras if they already exist.
                PendingIntent pi = PendingIntent.getActivity(activity, 0x0a, piIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                Intent cbIntent = new Intent(activity, CallBroadcast.class);
                // The broadcast carries this fixed extra so CallBroadcast can tell the request
                // came from the call screen notification.
                cbIntent.putExtra("Call_screen_notification", 0x0f);
                PendingIntent call_back = PendingIntent.getBroadcast(activity, 0x0b, cbIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                ArrayList<NotificationAction> actions = new ArrayList<>();
                ArrayList<Object> persons = new ArrayList<>();
                ArrayList<NotificationAction> hidden_actions = new ArrayList<>();
                // This Notification only holds default values to copy into the builder. Apart from
                // when, icon and the auto-cancel flag, its fields stay null or 0, so most setters
                // below pass empty values.
                Notification mNotification = new Notification();
                mNotification.when = System.currentTimeMillis();
                mNotification.audioStreamType = Notification.STREAM_DEFAULT;
                ArrayList<String> inc = new ArrayList<>();
                // The title falls back to the number when no contact name was found. TextLimiter
                // bounds both title and text before use.
                CharSequence mTitle = TextLimiter.limit(displayName == null || displayName.isEmpty() ? phoneNumber : displayName);
                CharSequence mText = TextLimiter.limit(mCName);
                mNotification.icon = R.mipmap.notification;
                mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

                actions.add(new NotificationAction(R.drawable.notification_accept, "Call Back", call_back));
                NotificationSender sender = new NotificationSender(activity);
                // The previous missed-call notification is cancelled first, so only the latest
                // missed call is shown under id 232365.
                sender.manager.cancel(null, 232365);

                // Before Android 13 no runtime permission is needed. On 13 and later the
                // notification is posted only if POST_NOTIFICATIONS is granted, and the call is
                // still logged as missed either way.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                        || CompatUtils.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {

                        Bundle mExtras = new Bundle();
                        // The builder is bound to the id_missed channel created above. The channel
                        // must exist before notify, or the notification is not shown on Android 8
                        // and later.
                        Notification.Builder mNBuilder = NotificationChannelBuilder.createBuilder(activity, mId);

                        mNBuilder.setWhen(mNotification.when);
                        mNBuilder.setSmallIcon(mNotification.icon, mNotification.iconLevel);
                        mNBuilder.setContent(mNotification.contentView);
                        mNBuilder.setTicker(mNotification.tickerText, null);
                        mNBuilder.setVibrate(mNotification.vibrate);
                        mNBuilder.setLights(mNotification.ledARGB, mNotification.ledOnMS, mNotification.ledOffMS);
                        mNBuilder.setOngoing((mNotification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
                        mNBuilder.setOnlyAlertOnce((mNotification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
                        mNBuilder.setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
                        mNBuilder.setDefaults(mNotification.defaults);
                        mNBuilder.setContentTitle(mTitle);
                        mNBuilder.setContentText(mText);
                        mNBuilder.setContentInfo(null);
                        mNBuilder.setContentIntent(pi);
                        mNBuilder.setDeleteIntent(mNotification.deleteIntent);
                        mNBuilder.setFullScreenIntent(null, (mNotification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
                        mNBuilder.setNumber(0);
                        mNBuilder.setProgress(0, 0, false);
                        NotificationIcons.setLargeIcon(mNBuilder, null);
                        mNBuilder.setSubText(null);
                        mNBuilder.setUsesChronometer(false);
                        mNBuilder.setPriority(Notification.PRIORITY_DEFAULT);
                        for (NotificationAction mAction : actions) {
                            Notification.Action.Builder actionBuilder;
                            // The icon is resolved lazily from the resource id and cached on the
                            // action, so a second pass reuses the same IconCompat.
                            if (mAction.iconCompat == null && mAction.iconRes != 0) {
                                mAction.iconCompat = IconCompat.createWithResource(activity, mAction.iconRes);
                            }
                            Icon icon = mAction.iconCompat != null ? IconConverter.toIcon(mAction.iconCompat, null) : null;
                            actionBuilder = NotificationIcons.createActionBuilder(icon, mAction.title, mAction.actionIntent);
                            // A fresh Bundle copy is used so the flags added below do not land in
                            // the action's own extras.
                            Bundle actionExtras = mAction.extras != null ? new Bundle(mAction.extras) : new Bundle();
                            boolean allowGeneratedReplies = mAction.allowGeneratedReplies;
                            actionExtras.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
                            NotificationReplies.setAllowGeneratedReplies(actionBuilder, allowGeneratedReplies);
                            actionExtras.putInt("android.support.action.semanticAction", Notification.Action.SEMANTIC_ACTION_NONE);
                            // Semantic action, contextual and authentication settings exist only
                            // from Android 9, 10 and 12 respectively. Each is therefore guarded by
                            // its API level.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                NotificationSemantics.setSemanticAction(actionBuilder, Notification.Action.SEMANTIC_ACTION_NONE);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                NotificationContextual.setContextual(actionBuilder, false);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                NotificationAuth.setAuthenticationRequired(actionBuilder, false);
                            }
                            actionExtras.putBoolean("android.support.action.showsUserInterface", mAction.showsUserInterface);
                            NotificationBuilderBase.addExtras(actionBuilder, actionExtras);
                            NotificationBuilderBase.addAction(mNBuilder, NotificationBuilderBase.build(actionBuilder));
                        }
                        mNBuilder.setShowWhen(true);
                        NotificationBuilderBase.setLocalOnly(mNBuilder, false);
                        NotificationBuilderBase.setGroup(mNBuilder, null);
                        NotificationBuilderBase.setSortKey(mNBuilder, null);
                        NotificationBuilderBase.setGroupSummary(mNBuilder, false);
                        NotificationBuilderExtras.setCategory(mNBuilder, "call");
                        NotificationBuilderExtras.setColor(mNBuilder, Notification.COLOR_DEFAULT);
                        NotificationBuilderExtras.setVisibility(mNBuilder, Notification.VISIBILITY_PUBLIC);
                        NotificationBuilderExtras.setPublicVersion(mNBuilder, null);
                        NotificationBuilderExtras.setSound(mNBuilder, mNotification.sound, mNotification.audioAttributes);
                        // Before Android 9, person URIs and the inc list are merged through
                        // CompactSet. This drops duplicates while keeping person URIs first, then
                        // the result replaces inc.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            ArrayList<String> personUris = new ArrayList<>(persons.size());
                            Iterator<Object> personIterator = persons.iterator();
                            // persons is built empty above, so this check passes and personUris
                            // stays empty.
                            if (personIterator.hasNext()) {
                                throw CodeUtils.unexpectedElement(personIterator);
                            }
                            CompactSet<String> people = new CompactSet<>(inc.size() + personUris.size());
                            people.addAll(personUris);
                            people.addAll(inc);
                            inc = new ArrayList<>(people);
                        }
                        // Each remaining person string is attached to the notification.
                        if (!inc.isEmpty()) {
                            for (String person : inc) {
                                NotificationBuilderExtras.addPerson(mNBuilder, person);
                            }
                        }
                        Bundle carExtender;
                        // The car extension is built only when there are hidden actions.
                        // hidden_actions is empty here, so carExtender is null and setExtras
                        // receives null.
                        if (hidden_actions.size() > 0) {
                            carExtender = new Bundle();
                            int i = 0;
                                Bundle carExtenderBundle = carExtender.getBundle("android.car.EXTENSIONS");
                                if (carExtenderBundle == null) {
                                    carExtenderBundle = new Bundle();
                                }
                                Bundle unreadExtenderBundle = new Bundle(carExtenderBundle);
                                Bundle invisibleActions = new Bundle();
                                while (i < hidden_actions.size()) {
                                    // Each hidden action is stored under its index as a string
                                    // key, "0", "1" and so on. Consumers read them back in order.
                                    String key = Integer.toString(i);
                                    NotificationAction action = hidden_actions.get(i);
                                    Bundle actionExtrasBundle = new Bundle();
                                    if (action.iconCompat == null && action.iconRes != 0) {
                                        action.iconCompat = IconCompat.createWithResource(activity, action.iconRes);
                                    }
                                    // A resource id of 0 is stored when the action has no icon.
                                    actionExtrasBundle.putInt("icon", action.iconCompat != null ? action.iconCompat.getResId() : 0);
                                    actionExtrasBundle.putCharSequence("title", action.title);
                                    actionExtrasBundle.putParcelable("actionIntent", action.actionIntent);
                                    Bundle bundleExtras = (action.extras != null) ? new Bundle(action.extras) : new Bundle();
                                    bundleExtras.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
                                    actionExtrasBundle.putBundle("extras", bundleExtras);
                                    actionExtrasBundle.putParcelableArray("remoteInputs", null);
                                    actionExtrasBundle.putBoolean("showsUserInterface", action.showsUserInterface);
                                    actionExtrasBundle.putInt("semanticAction", Notification.Action.SEMANTIC_ACTION_NONE);
                                    invisibleActions.putBundle(key, actionExtrasBundle);
                                    i++;
                                }
                                carExtenderBundle.putBundle("invisible_actions", invisibleActions);
                                unreadExtenderBundle.putBundle("invisible_actions", invisibleActions);
                                carExtender.putBundle("android.car.EXTENSIONS", carExtenderBundle);
                                mExtras.putBundle("android.car.EXTENSIONS", unreadExtenderBundle);
                        } else {
                            carExtender = null;
                        }

                        mNBuilder.setExtras(carExtender);
                        NotificationReplies.setRemoteInputHistory(mNBuilder, null);
                        NotificationChannelBuilder.setBadgeIconType(mNBuilder, Notification.BADGE_ICON_NONE);
                        NotificationChannelBuilder.setSettingsText(mNBuilder, null);
                        NotificationChannelBuilder.setShortcutId(mNBuilder, null);
                        NotificationChannelBuilder.setTimeoutAfter(mNBuilder, 0L);
                        NotificationChannelBuilder.setGroupAlertBehavior(mNBuilder, Notification.GROUP_ALERT_ALL);
                        // The literal id is never empty, so this always clears sound, defaults,
                        // lights and vibration on the builder. Alerting is left to the channel
                        // settings.
                        if (!TextUtils.isEmpty("id_missed")) {
                            mNBuilder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Iterator<Object> iterator = persons.iterator();
                            if (iterator.hasNext()) {
                                throw CodeUtils.unexpectedElement(iterator);
                            }
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            NotificationContextual.setAllowSystemGeneratedContextualActions(mNBuilder, true);
                            NotificationContextual.setBubbleMetadata(mNBuilder, null);
                        }
                        // Posted under the same id cancelled earlier, so it replaces any earlier
                        // missed-call notification.
                        sender.notify(232365, mNBuilder.build());
                }
                // The call is logged as missed even when notification permission was denied and
                // nothing was posted.
                type = CallLog.Calls.MISSED_TYPE;
            }

            RecentDbHelper helper = new RecentDbHelper(activity, "recent_db", null, 1);
            // A name identical to the number, or a null name, is stored as null so the recents row
            // does not repeat the number.
            String savedName = displayName != null && !displayName.equals(phoneNumber) ? displayName : null;
            long currentTime = System.currentTimeMillis();
            SQLiteDatabase db = helper.getWritableDatabase();
            // The table is capped near 700 rows. When the count is already 700 or more, the oldest
            // entry is deleted before the insert. For example, 700 rows become 699, then 700
            // again.
            try (Cursor countCursor = db.query("recent_table", new String[]{"COUNT(*)"}, null, null, null, null, null)) {
                if (countCursor.moveToFirst() && countCursor.getInt(0) >= 700) {
                        // The limit rides on the orderBy argument, so only the smallest time_stamp
                        // is fetched. Both cursors are closed by try-with-resources.
                        try (Cursor c = db.query("recent_table", new String[]{"time_stamp"}, null, null, null, null, "time_stamp ASC LIMIT 1")) {
                            if (c.moveToFirst()) {
                                long oldestTime = c.getLong(0);
                                // Deletion matches by timestamp, so every row sharing that oldest
                                // timestamp is removed, not just one.
                                db.delete("recent_table", "time_stamp = ?", new String[]{String.valueOf(oldestTime)});
                            }
                        }
                }
            }
            ContentValues cv = new ContentValues();
            cv.put("dp_uri", dpUri);
            cv.put("name", savedName);
            cv.put("number", phoneNumber);
            cv.put("duration", duration);
            cv.put("time", time);
            cv.put("date", date);
            cv.put("type", type);
            cv.put("time_stamp", currentTime);
            db.insert("recent_table", null, cv);
            // Closing the helper also closes the database returned by getWritableDatabase.
            helper.close();

            if (vibrator.hasVibrator())
                vibrator.vibrate(VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE));

            // Finishing is the last step, after logging, so the row is written even though the
            // screen is closing.
            finish();
        }
    }
}
