package unnamed;

import android.content.SharedPreferences;

/**
 * The app's preferences ("app.ixraria_preferences"), set by IxrariaApplication at start.
 */
public final class PreferencesHolder {
    public static SharedPreferences preferences;

    private PreferencesHolder() {
    }

    /** The media-route category of the Cast receiver app with this id. */
    public static String castCategory(String applicationId) {
        return "com.google.android.gms.cast.CATEGORY_CAST/" + applicationId;
    }
}
