// Stand-in for the ads SDK's video options (native ads). No ad is ever served.
package core;

/** Video options of a native ad. */
public class VideoSettings {
    public VideoSettings(VideoSettingsBuilder builder) {
    }
}
