package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Something that owns a coroutine scope: its context is the one getScopeContext gives.
 */
interface ScopeOwner : CoroutineScope {
    fun getScopeContext(): CoroutineContext

    override val coroutineContext: CoroutineContext
        get() = getScopeContext()
}
