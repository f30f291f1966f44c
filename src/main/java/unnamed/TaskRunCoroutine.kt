/*
 * Runs the task's execute() and returns its result.
 */
package unnamed

suspend fun SuspendTask.taskRunCoroutine(): Any? {
        return execute()
    }
