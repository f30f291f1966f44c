/*
 * Suspend function object that switches to the given coroutine context and runs a CollectBlock
 * built from the stored block, lifecycle event and two flags, returning its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class LaunchedCollectContinuation(
    private val context: CoroutineContext,
    private val lifecycleEvent: EventSource,
    private val primary: Boolean,
    private val secondary: Boolean,
    private val block: (value: Any?) -> Unit
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val block = block

        return withContext(context, CollectBlock(block, lifecycleEvent, primary, secondary))
    }
}
