// Stand-in for the ads SDK's ad request (no ad is ever served here).
package shared;

/**
 * An ad request made from its builder.
 */
public class AdRequestData {

    public AdRequestData(SharedCallback builder) {
    }
}
