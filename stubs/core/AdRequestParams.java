// Stand-in for the ads SDK's ad request parameters. No ad is ever served.
package core;

import java.util.ArrayList;
import java.util.List;

/** What an ad request is built from. */
public class AdRequestParams {
    public List<String> testDevices = new ArrayList<>();
}
