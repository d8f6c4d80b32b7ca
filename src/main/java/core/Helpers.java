/*
 * Static helpers for core screens: they take the screen width from AppState, write logs under one
 * tag and load photos with Glide.
 */
package core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import shared.AppState;

/**
 * Small helpers: screen width, logging and photo loading.
 */
public class Helpers {

    /**
     * Both log methods use this tag, so their warnings and errors filter together in logcat.
     */
    public static final String TAG = "prisario";

    /**
     * Width in pixels of the whole display.
     */
    public static int screenWidth() {
        return AppState.getScreenWidth();
    }

    public static void logWarning(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    /** Shows the photo at uri, or the placeholder while loading and when it can't be had. */
    public static void loadPhoto(Context context, Uri uri, Drawable placeholder, ImageView view) {
        Glide.with(context).load(uri).placeholder(placeholder).into(view);
    }
}
