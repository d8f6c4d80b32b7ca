// Stand-in for the ads SDK's flag store. No ad is ever served.
package core;

/** Flag values: every flag reads false. */
public class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final FlagRegistry values = this;

    public Boolean read(String flag) {
        return false;
    }
}
