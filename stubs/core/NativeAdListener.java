// Stand-in for the ads SDK's ad listener. No ad is ever served, so it hears nothing.
package core;

/** Listens to a native ad loader. */
public class NativeAdListener {
    public NativeAdListener(int i) {
    }
}
