// Stand-in for the ads SDK's flag set-up. No ad is ever served.
package core;

import android.content.Context;

/** Ad flags: the flag that asks for requests off the main thread. */
public class AdFlags {
    public static final String requestFlag = "load_on_background";

    public static void initialize(Context context) {
    }
}
