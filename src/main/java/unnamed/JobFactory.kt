package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Makes the root job of a screen's scope: a supervisor, so one failed child leaves the others.
 */
object JobFactory {
    @JvmStatic
    fun create(): CompletableJob = SupervisorJob()
}
