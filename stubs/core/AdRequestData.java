// Stand-in for the ads SDK's ad request. No ad is ever served.
package core;

/** One ad request. */
public class AdRequestData {
    public AdRequestData(AdRequestParams params) {
    }
}
