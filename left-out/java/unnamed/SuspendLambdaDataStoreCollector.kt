/*
 * Runs the transform on the store's current data in the given context, checks that the cached
 * value was not changed in place, and writes the result only if it differs.
 */
package unnamed

class DataStoreCollector(
    val store: DataStoreCore,
    val context: TaskContext,
    val transform: suspend (Any?) -> Any?
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val current = store.readState(true)
        val newData = CoroutineBuilders.withContext(context, TransformBlock(transform, current))
        // The stored hash code reveals in-place changes to the cached value
        if ((current.value?.hashCode() ?: 0) != current.storedHash) {
            throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }
        // An equal result skips the write, so the store is left as it was.
        if (current.value != newData) {
            store.writeData(newData, true)
        }
        return newData
    }
}
