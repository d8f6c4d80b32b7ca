/*
 * Returns null and texts of up to 5120 characters as they are, and cuts longer texts to their
 * first 5120 characters; for example, 6000 characters give 5120.
 */
package shared;

/**
 * Caps notification text at 5120 characters.
 */
public class TextLimiter {

    public static CharSequence limit(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
