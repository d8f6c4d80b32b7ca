/*
 * Shows a full-screen preview of the button style stored in Apps.selectedButton. onCreate sets
 * window flags for lock-screen and immersive display, binds the indicator, smooth view and
 * ViewPager2, gives the action bar a transparent background and a fixed title, and starts an
 * in-app review request whose task ends in a ReviewCompleteListener. It then loads the style's
 * preview image with Glide as the background and fills the pager through PreviewAdapter, with the
 * indicator and a page-change callback attached. Apps.selectedButton must be set before launch, as
 * BtnActivity does before it finishes.
 */
package prisario.screens.activities;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import prisario.screens.R;
import prisario.screens.sensor.SmoothView;
import prisario.screens.sliderIndicator.SliderIndicator;
import prisario.screens.utils.Apps;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import shared.ApplyHelper;
import shared.BackCallback;
import shared.BackDispatcher;
import shared.BackgroundTarget;
import shared.BaseActivity;
import shared.ButtonStyle;
import shared.ClickHandler;
import shared.Colors;
import shared.CompatActionBar;
import shared.ConnectTask;
import shared.MultiBinding;
import shared.PageCallback;
import shared.PageEffect;
import shared.PreviewAdapter;
import shared.ReviewBackend;
import shared.ReviewClient;
import shared.ReviewCompleteListener;
import shared.ReviewError;
import shared.ReviewErrorCodes;
import shared.ReviewFlowRequest;
import shared.ReviewLogger;
import shared.ReviewTask;
import shared.ScreenSetup;
import shared.ServiceConnector;
import shared.TaskSource;
import shared.ToolbarDecor;
import shared.ViewFinder;
import shared.ViewUtil;

public class ApplyActivity extends BaseActivity {

    public ApplyActivity activity;
    public ApplyHelper listener;
    public ButtonStyle selectedBtn;
    public BackDispatcher backPressedDispatcher;
    public MultiBinding binding;
    /**
     * Holds the client whose backend runs the review request made in onCreate.
     */
    public ReviewClient reviewManager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window turns the screen on and shows over the lock screen, the status bar is
        // translucent, and navigation is hidden in sticky immersive mode.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        ScreenSetup.apply(this);
        activity = this;

        View view = getLayoutInflater().inflate(R.layout.activity_apply, null, false);
        // id of the first view that could not be found, for the error below
        int missingId = R.id.sliderIndicator;
        // Views are checked in the order sliderIndicator, smoothView, toolbar, viewPager2; the
        // toolbar is only checked for presence and is not kept in the binding.
        SliderIndicator indicator = (SliderIndicator) ViewFinder.find(view, R.id.sliderIndicator);
        if (indicator != null) {
            missingId = R.id.smoothView;
            SmoothView smoothView = (SmoothView) ViewFinder.find(view, R.id.smoothView);
            if (smoothView != null) {
                missingId = R.id.toolbar;
                if (ViewFinder.find(view, R.id.toolbar) != null) {
                    missingId = R.id.viewPager2;
                    ViewPager2 viewPager = (ViewPager2) ViewFinder.find(view, R.id.viewPager2);
                    if (viewPager != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        // Constructor order puts the indicator in second and the pager in fourth,
                        // which the casts further down rely on.
                        binding = new MultiBinding(root, indicator, smoothView, viewPager);
                        setContentView(root);

                        Objects.requireNonNull(getCompatActionBar()).setHomeAsUp(true);
                        backPressedDispatcher = getBackDispatcher();
                        backPressedDispatcher.addCallback(this, new BackCallback(1, this));

                        // The action bar gets a transparent ColorDrawable as its primary
                        // background.
                        CompatActionBar actionBar= Objects.requireNonNull(getCompatActionBar());
                        actionBar.setHomeAsUp(true);
                        int transparent = Colors.get(activity, android.R.color.transparent);
                        ColorDrawable colorDrawable = new ColorDrawable(transparent);
                        actionBar.container.setPrimaryBackground(colorDrawable);

                        ToolbarDecor decor = actionBar.decor;
                        // titleSet is set to true before the title is stored, which also lets the
                        // pane-title call below run.
                        decor.titleSet = true;

                        String title = "Incoming Preview";
                        decor.title = title;
                        // the toolbar only shows the title when the title display option is set
                        if ((decor.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                            Toolbar toolbar = decor.toolbar;
                            toolbar.setTitle(title);
                            if (decor.titleSet) {
                                ViewUtil.setPaneTitle(toolbar.getRootView(), title);
                            }
                        }


                        // The application context is used when there is one; otherwise the
                        // activity itself is passed to the backend.
                        Context context = activity;
                        Context applicationContext = context.getApplicationContext();
                        Context context2 = applicationContext != null ? applicationContext : context;

                        // The backend's package name is the single argument of the logged request
                        // message.
                        Object[] logArgs = new Object[1];
                        ReviewBackend backend = new ReviewBackend(context2);
                        reviewManager = new ReviewClient(backend);
                        ReviewBackend reviewBackend = (ReviewBackend) reviewManager.backend;
                        logArgs[0] = reviewBackend.packageName;
                        ReviewBackend.LOGGER.info("requestInAppReview (%s)", logArgs);
                        ReviewTask reviewTask;
                        // reviewTask comes from one of two paths: a task failed on the spot when
                        // there is no connector, or the task of a TaskSource whose connection is
                        // posted to the connector's handler.
                        if (reviewBackend.connector == null) {
                            // no usable Play Store: the review task fails at once
                            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                Log.e("PlayCore",
                                        ReviewLogger.format(ReviewBackend.LOGGER.tag, "Play Store app is either not installed or not the official version",
                                        new Object[0]));
                            }
                            // The message is built for code -1. When MESSAGES has no entry for it,
                            // the detail part is empty and the result is "-1: Review Error(-1): ".
                            Locale locale = Locale.getDefault();
                            Integer code = -1;
                            HashMap messages = ReviewErrorCodes.MESSAGES;
                            String message = "-1: "
                                    .concat(String.format(locale, "Review Error(%d): %s", code,
                                    !messages.containsKey(code) ? ""
                                    : (String) messages.get(code)
                                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                    + (String) ReviewErrorCodes.NAMES.get(code) + ")"));
                            ReviewError error = new ReviewError(message);
                            reviewTask = new ReviewTask();
                            // Completion is recorded under the task's lock after checkNotComplete,
                            // and listeners are dispatched only after the lock has been released.
                            synchronized (reviewTask.lock) {
                                reviewTask.checkNotComplete();
                                reviewTask.complete = true;
                                reviewTask.exception = error;
                            }
                            reviewTask.listeners.dispatch(reviewTask);
                        } else {
                            // The same TaskSource is passed twice to both the request and the
                            // connect task; the task returned is the source's own task.
                            TaskSource source = new TaskSource();
                            ServiceConnector connector = reviewBackend.connector;
                            ReviewFlowRequest request = new ReviewFlowRequest(reviewBackend, source, source);
                            ConnectTask connectTask = new ConnectTask(connector, source, source, request);
                            connector.handler().post(connectTask);
                            reviewTask = source.task;
                        }
                        // The completion listener is attached on both paths, whether the task
                        // already failed or depends on the posted connection.
                        reviewTask.addOnComplete(new ReviewCompleteListener(0, this));


                        // If Apps.selectedButton is null here, reading previewUrl below throws.
                        selectedBtn= Apps.selectedButton;

                        ((ViewPager2) binding.fourth).setOnClickListener(new ClickHandler(3, this));

                        String url = selectedBtn.previewUrl;
                        // The preview image goes through Glide with the automatic cache strategy and
                        // is set as the background by BackgroundTarget.
                        RequestBuilder<Drawable> req = Glide.with(activity).load(url).centerCrop();
                        req = req.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                        req.into(new BackgroundTarget(this, 0));

                        // The adapter receives the activity twice; the pager then gets a page
                        // transformer, is linked to the indicator, and gets a page callback
                        // holding the action bar.
                        PreviewAdapter adapter = new PreviewAdapter(activity, this);
                        ((ViewPager2) binding.fourth).setAdapter(adapter);
                        ((ViewPager2) binding.fourth).setPageTransformer(new PageEffect(23));

                        ((SliderIndicator) binding.second).setupWithViewPager2((ViewPager2) binding.fourth);

                        ((ViewPager2) binding.fourth).registerOnPageChangeCallback(new PageCallback(0, actionBar));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Home is forwarded to the back dispatcher, and every item, home included, still reaches
     * super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backPressedDispatcher.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
