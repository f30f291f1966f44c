package unnamed

/**
 * Key-value settings of the app, kept in its preferences.
 */
class SettingsStore {
    suspend fun put(key: String, value: String) {
        PrefsHolder.prefs.edit().putString(key, value).apply()
    }
}
