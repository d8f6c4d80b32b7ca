// Stand-in for the ads SDK's native ad loader. No ad is ever served.
package core;

import android.content.Context;

/** Sends native ad requests to its service. */
public class NativeAdLoader {
    public Context context;
    public AdLoaderDelegate loaderService;

    public NativeAdLoader(Context context, AdLoaderDelegate loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }
}
