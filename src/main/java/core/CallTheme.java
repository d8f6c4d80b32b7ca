/*
 * Mutable holder: MultiCallback replaces backgroundUrl with a picked picture's URI.
 */
package core;

/** A call-screen theme: the folder with its a.svg/d.svg buttons and its background picture. */
public class CallTheme {

    public String iconFolder;
    public String backgroundUrl;
}
