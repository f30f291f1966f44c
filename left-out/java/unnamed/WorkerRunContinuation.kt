/*
 * Runs a task inside a coroutine, calling prepare before execute with true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class WorkerRunContinuation(private val task: Task) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = task

        task.prepare()
        task.execute(true)
    }
}
