// Stand-in for the ads SDK's interstitial ad (no ad is ever served here).
package shared;

/**
 * The interstitial as the call screen names it.
 */
public class InterstitialAdLoader extends Interstitial {
}
