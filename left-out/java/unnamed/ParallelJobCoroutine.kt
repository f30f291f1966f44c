/*
 * Runs one job of an array into a collector tagged with its index. The last job to finish, even by
 * throwing, completes the shared completion with null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal suspend fun ParallelJobCoroutine(
    remainingCounter: AtomicInteger,
    jobs: Array<SuspendingCollector>,
    index: Int,
    completion: ParallelCompletion,
) {
    try {
        jobs[index].transform(
            JobResultCollector(completion, index)
        )
    } finally {
        if (remainingCounter.decrementAndGet() == 0) {
            completion.complete(null)
        }
    }
}
