/*
 * Suspend function object that runs the worker's doWork in the calling coroutine and returns its
 * result.
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerDoWorkContinuation(
    private val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return worker.doWork()
    }
}
