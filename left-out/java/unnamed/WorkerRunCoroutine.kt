/*
 * Awaits a background worker's started work while a child job watches the input for a stop
 * request. The watcher records any stop reason in a shared AtomicInteger that starts at a
 * sentinel. When the future is cancelled after a reason was recorded, the cancellation becomes a
 * WorkStoppedException carrying that reason. The finally block cancels the watcher job on every
 * exit path.
 */
package unnamed

import androidx.work.impl.model.WorkSpec
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private const val STOP_REASON_NOT_STOPPED = -256

suspend fun BackgroundWorker.runWorkerCoroutine(inputData: WorkInput, workSpec: WorkSpec): WorkResult = coroutineScope {
        val stopReason = AtomicInteger(STOP_REASON_NOT_STOPPED)
        val future = startWork()

        val job = launch {
            inputData.watch(workSpec, stopReason, future)
        }

        try {
            future.await()
        } catch (exception: CancellationException) {
            // Only the logger lookup and the worker's class name remain of the log call.
            WorkLogger.get()
            this@runWorkerCoroutine.javaClass.toString()
            // A cancellation with the reason still at the sentinel is rethrown unchanged.
            if (future.isCancelled && stopReason.get() != STOP_REASON_NOT_STOPPED) {
                throw WorkStoppedException(stopReason.get())
            }
            throw exception
        } catch (throwable: Throwable) {
            WorkLogger.get()
            this@runWorkerCoroutine.javaClass.toString()
            throw throwable
        } finally {
            job.cancel(null)
        }
    }
