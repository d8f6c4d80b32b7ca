// Stand-in for the ads SDK's experiment switches. No ad is ever served.
package core;

import java.util.function.Supplier;

/** Experiment switches: loading on a background thread is off. */
public class AdExperiments {
    public static final Supplier<Boolean> loadOnBackground = () -> false;
}
