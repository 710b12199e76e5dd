package settings;

import prefs.Prefs;

/** Player settings kept in the app's preferences. */
public final class PlayerSettings {

    /** Whether subtitles follow the system caption style instead of the app's fixed one. */
    public static boolean useSystemCaptionStyle() {
        return Prefs.get().getBoolean("caption", false);
    }
}
