// Stand-in for the ads SDK's executors. No ad is ever served.
package core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executor ad requests may be sent from. */
public class AdExecutors {
    public static final Executor background = Executors.newCachedThreadPool();
}
