package unnamed

import android.content.SharedPreferences

/**
 * Writes one preference value in the background.
 */
object PrefsEditor {
    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
