/*
 * Each call to with makes a fresh loader that holds the context and the target size; getInstance
 * only gives a blank loader to call with on. load reads the asset, sizes the SVG document to width
 * by height in pixels, renders it to a Picture and sets that picture as the view's drawable.
 */
package shared;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;

/**
 * Draws an SVG from the assets (file:///android_asset/...) into an ImageView at w x h px.
 */
public class SvgLoader {

    public Context context;
    public int width, height;

    protected SvgLoader(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public static SvgLoader getInstance() {
        return new SvgLoader(null, 0, 0);
    }

    public SvgLoader with(Context context, int width, int height) {
        return new SvgLoader(context, width, height);
    }

    /** A file that is missing or bad is logged and leaves the view empty. */
    public void load(String assetUrl, ImageView view) {
        try {
            // The file URL prefix is stripped to leave an asset path, so a plain asset path passes
            // through unchanged.
            SVG svg = SVG.getFromAsset(context.getAssets(), assetUrl.replace("file:///android_asset/", ""));
            svg.setDocumentWidth(width);
            svg.setDocumentHeight(height);
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setImageDrawable(new PictureDrawable(svg.renderToPicture()));
        } catch (SVGParseException | IOException e) {
            Log.w("SvgLoader", "cannot load " + assetUrl, e);
        }
    }
}
