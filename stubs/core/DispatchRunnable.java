// Stand-in for the ads SDK's background ad request. No ad is ever served.
package core;

/** Sends an ad request off the main thread; the stand-in sends nothing. */
public class DispatchRunnable implements Runnable {
    public DispatchRunnable(NativeAdLoader loader, AdRequestData request, int i, boolean b) {
    }

    @Override
    public void run() {
    }
}
