/*
 * Runs all tasks concurrently and hands their results, in task order, to onSuccess on the main
 * dispatcher. An empty array gives an empty list.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun fetchWithFallbackCoroutine(
    tasks: Array<suspend () -> Any?>,
    onSuccess: (List<Any?>) -> Unit,
    onError: (Exception) -> Unit
) {
    try {
        // If any task throws, coroutineScope cancels the other tasks and rethrows that exception
        // here.
        val results = coroutineScope { tasks.map { task -> async { task() } }.awaitAll() }
        withContext(Dispatchers.Main) {
            onSuccess(results)
        }
    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            onError(ex)
        }
    }
}
