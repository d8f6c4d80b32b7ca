// Stand-in for the ads SDK's video options builder (native ads). No ad is ever served.
package core;

/** Video options being set up. */
public class VideoSettingsBuilder {
    public boolean startMuted = true;
}
