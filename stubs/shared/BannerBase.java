// Stand-in for the ads SDK's banner view base (no ad is ever served here).
package shared;

import android.content.Context;
import android.view.View;

/**
 * A banner view that stays empty: load asks for nothing.
 */
public class BannerBase extends View {

    public String adUnitId;
    public AdSizing adSize;

    public BannerBase(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizing adSize) {
        this.adSize = adSize;
    }

    /**
     * Does nothing, so no ad is ever requested.
     */
    public void load(AdRequestData request) {
    }

    /** No ad is ever served, so the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always zero by zero, whereas the SDK banner reserves room for its ad size.
        setMeasuredDimension(0, 0);
    }
}
