package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope over a given context (kotlinx's ContextScope).
 */
class ScopeWrapper(@JvmField val context: ScopeContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context
}
