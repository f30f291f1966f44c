/*
 * When run, writes one key-value pair into the view model's settings store.
 */
package unnamed

class StoreEntryJob(
    val source: PlayerViewModel,
    val key: String,
    val value: String
) {
    suspend fun run() {
        source.settings.store.put(key, value)
    }
}
