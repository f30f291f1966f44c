package unnamed;

import android.content.SharedPreferences;

/**
 * The app's preferences, as the player and settings code reads them (set by IxrariaApplication
 * with the same preferences as PreferencesHolder), and the ids of the selected sound scape and
 * narration.
 */
public final class PrefsHolder {
    public static SharedPreferences prefs;
    public static SharedPreferences preferences;

    private PrefsHolder() {
    }

    public static void init(SharedPreferences shared) {
        prefs = shared;
        preferences = shared;
        AppPreferences.preferences = shared;
        AppPrefs.preferences = shared;
    }

    public static String soundScapeId() {
        return prefs.getString("selected_sound_scape", "wind_instrument");
    }

    public static String narrationId() {
        return prefs.getString("selected_narration", "mindfulness_meditation");
    }
}
