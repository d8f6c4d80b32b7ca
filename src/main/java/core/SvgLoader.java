/*
 * Used as getInstance().request(context, width, height).into(url, view): getInstance gives a
 * loader with no context and zero size, request builds a configured one, and into forwards to
 * load.
 */
package core;

import android.content.Context;
import android.widget.ImageView;

/**
 * SVG from the assets into an ImageView, as shared.SvgLoader.
 */
public class SvgLoader extends shared.SvgLoader {

    protected SvgLoader(Context context, int width, int height) {
        super(context, width, height);
    }

    public static SvgLoader getInstance() {
        return new SvgLoader(null, 0, 0);
    }

    public SvgLoader request(Context context, int width, int height) {
        return new SvgLoader(context, width, height);
    }

    public void into(String assetUrl, ImageView view) {
        load(assetUrl, view);
    }
}
