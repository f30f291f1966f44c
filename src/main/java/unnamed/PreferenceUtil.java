/*
 * Writes one boolean preference. apply() returns without waiting for the disk write.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Preference writes.
 */
public final class PreferenceUtil {
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
