/*
 * Runs the worker's execution on its context, turns any failure into a result, then records that
 * result inside a database transaction.
 */
package unnamed

import java.util.concurrent.CancellationException

class TransactionRunner(
    val runner: WorkRunner
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        val result: RunResult = try {
            CoroutineBuilders.withContext(runner.workerContext, WorkExecutionBlock(runner))
        } catch (e: InterruptionException) {
            InterruptedResult(e.reason)
        } catch (e: CancellationException) {
            FailureResult()
        } catch (e: Throwable) {
            WorkerLog.level
            Globals.logger()
            FailureResult()
        }
        return runner.database.runInTransaction(TransactionCallback(result, 2, runner))
    }
}
