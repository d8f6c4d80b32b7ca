// Stand-in for the ads SDK's ad request (no ad is ever served here).
package core;

import shared.SharedCallback;

/**
 * The ad request as the theme editor names it.
 */
public class AdRequestHandle extends shared.AdRequestData {

    public AdRequestHandle(SharedCallback builder) {
        super(builder);
    }
}
