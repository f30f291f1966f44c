package unnamed;

import android.content.SharedPreferences;

/**
 * The app's preferences under the name the player screen uses (set with PrefsHolder.init).
 */
public final class AppPrefs {
    public static SharedPreferences preferences;

    private AppPrefs() {
    }
}
