// Stand-in for the ads SDK's native ad options. No ad is ever served.
package core;

/** Native ad options as sent to the ad service. */
public class NativeAdSettings {
    public NativeAdSettings(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                            boolean requestMultipleImages, int adChoicesPlacement, VideoSettingsParcel video,
                            boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
                            boolean tapsAllowed, int extra) {
    }
}
