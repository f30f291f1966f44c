/*
 * Fetches a source into custom and the counter's count into local, recounting instead on
 * RepositoryException.
 */
package unnamed

private suspend fun CounterUpdateJob(custom: Custom, counterRepository: CounterRepository, local: Local) {
    try {
        custom.value = counterRepository.fetchSource()
        val value = counterRepository.counter().count()
        local.value = value.toInt()
    } catch (e: RepositoryException) {
        // If fetchSource itself threw, custom.value still holds its earlier value here.
        local.value = custom.value.let { counterRepository.recount(it, true).toInt() }
    }
}
