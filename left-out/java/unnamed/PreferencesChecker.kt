/*
 * Reports whether a private SharedPreferences file, opened lazily on first use, holds any of a set
 * of keys, once the filter accepts the key.
 */
package unnamed

import android.content.Context

class PreferencesChecker(
    val context: Context,
    val fileName: String,
    keys: Set<String>,
    val keyFilter: KeyFilter,
    val migrations: Migrations
) {
    val dataStoreHolder = LazyValue { 
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE) 
    }
    /**
     * The EmptyKeys sentinel, compared by identity, becomes null, meaning no key list; any other
     * set is copied.
     */
    val keys: Set<String>? = keys.takeIf { it !== EmptyKeys }?.toMutableSet()

    suspend fun hasData(key: Any?): Boolean {
        if (!keyFilter.invoke(key)) return false
        // Without a key list any stored preference counts
        val keysToUse = keys ?: return dataStoreHolder.value.all.isNotEmpty()
        val preferences = dataStoreHolder.value
        // An empty key list yields false even when the file holds entries.
        return keysToUse.isNotEmpty() && keysToUse.any { preferences.contains(it) }
    }
}
