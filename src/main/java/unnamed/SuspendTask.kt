package unnamed

/**
 * One piece of suspending work that TaskRunner starts; execute gives its result.
 */
interface SuspendTask {
    suspend fun execute(): Any?
}

/** The task type of the breathing view model's start-up jobs. */
typealias gL = SuspendTask
