package unnamed;

import android.content.SharedPreferences;

/**
 * The app's preferences under the name the sound scape code uses (set with PrefsHolder.init).
 */
public final class AppPreferences {
    public static SharedPreferences preferences;

    private AppPreferences() {
    }
}
