// Stand-in for the ads SDK's request parcelling. No ad is ever served.
package core;

import android.content.Context;

/** Turns an ad request into what the ad service takes. */
public class AdRequestConverter {
    public static AdRequestData toParcel(Context context, AdRequestData request) {
        return request;
    }
}
