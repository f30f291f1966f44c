/*
 * Suspends while the controller's settings store saves value under key.
 */
package unnamed

class StoreValueJob(
    val controller: PlayerViewModel,
    val key: String,
    val value: String
) {
    suspend fun run() {
        controller.settings.store.put(key, value)
    }
}
