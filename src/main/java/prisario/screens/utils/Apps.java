/*
 * Static fields hold choices shared across screens for the life of the process; selectedButton and
 * selectedTheme stay null until a screen sets them.
 */
package prisario.screens.utils;

import android.app.Application;

import core.CallTheme;
import shared.ButtonStyle;

/**
 * The application: app-wide switches and the choices passed between screens.
 */
public class Apps extends Application {

    public static boolean adsEnabled = true;
    public static ButtonStyle selectedButton;
    public static CallTheme selectedTheme;
}
