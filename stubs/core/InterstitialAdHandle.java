// Stand-in for the ads SDK's interstitial ad (no ad is ever served here).
package core;

/**
 * The interstitial as the theme editor names it.
 */
public class InterstitialAdHandle extends shared.InterstitialAdLoader {
}
