/*
 * Suspend action that runs the owner's scheduling processor and returns its result.
 */
package unnamed

class TaskScheduler(
    val owner: Owner
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return owner.schedulingExecutorScope.processor.execute()
    }
}
