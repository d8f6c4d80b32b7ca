// Stand-in for the ads SDK's parcelled video options. No ad is ever served.
package core;

/** Video options as sent to the ad service. */
public class VideoSettingsParcel {
    public VideoSettingsParcel(VideoSettings settings) {
    }
}
