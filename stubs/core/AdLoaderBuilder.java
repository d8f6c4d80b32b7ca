// Stand-in for the ads SDK's native ad loader builder. No ad is ever served.
package core;

import android.content.Context;

/** Builds a native ad loader for one ad unit. */
public class AdLoaderBuilder {
    public Context context;
    public AdLoaderDelegate delegate = new AdLoaderDelegate();

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
    }

    /**
     * The callback is dropped here, so no ad ever reaches it, unlike a real builder, which keeps
     * it for loaded native ads.
     */
    public void forNativeAd(MultiCallback callback) {
    }

    public void withAdListener(NativeAdListener listener) {
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(context, delegate);
    }
}
