/*
 * Suspend action that writes one key and its value into the repository's storage.
 */
package unnamed

class KeyValueWriter(
    val repository: KeyValueRepository,
    val key: String,
    val value: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        repository.storage.write(key, value)
    }
}
