package shared;

/**
 * A button style: its asset folder (a.svg accept, d.svg decline) and the background it is
 * previewed on.
 */
public class ButtonStyle {

    public String previewUrl;
    public String folder;

    public ButtonStyle(String previewUrl, String folder) {
        this.previewUrl = previewUrl;
        this.folder = folder;
    }
}
