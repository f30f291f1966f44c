/*
 * Checks whether a preferences file holds any of a chosen set of keys, gated first by a condition.
 * The SharedPreferences are read through a lazy value, so they are first opened only when a check
 * gets past the condition.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferenceCheck(
    val context: Context,
    val prefsName: String,
    keys: Set<String>,
    condition: PreferenceCondition,
    dataStore: PreferenceDataStore
) {
    val condition: PreferenceCondition = condition
    val dataStore: PreferenceDataStore = dataStore
    // null means that any stored key counts
    val keys: Set<String>? = if (keys === KeySets.ALL_KEYS) null else keys.toMutableSet()
    val prefs = lazy(PrefsProducer(context, 2, prefsName))

    /**
     * A failing condition returns false without touching the preferences. An empty key set also
     * gives false, while ALL_KEYS gives true for any non-empty file.
     */
    suspend fun checkPreferences(arg: Any?): Boolean {
        if (!(condition.invoke(arg) as Boolean)) {
            return false
        }
        val keys = this.keys
        val sp = prefs.value as SharedPreferences
        return if (keys == null) {
            sp.all.isNotEmpty()
        } else if (keys.isEmpty()) {
            false
        } else {
            keys.any { sp.contains(it) }
        }
    }
}
