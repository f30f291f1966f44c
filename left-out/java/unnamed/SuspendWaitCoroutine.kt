/*
 * Suspends until AppSignals.signal completes, then returns its awaited result.
 */
package unnamed

suspend fun suspendWaitCoroutine(): Any? {
        return AppSignals.signal.await()
    }
