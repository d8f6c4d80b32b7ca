// Stand-in for the ads SDK's ad loader service. No ad is ever served.
package core;

import android.os.RemoteException;

/** The ad service a native ad loader talks to: it takes the options and requests and serves nothing. */
public class AdLoaderDelegate {
    public void setNativeAdSettings(NativeAdSettings settings) throws RemoteException {
    }

    public void loadAd(AdRequestData request) throws RemoteException {
    }
}
