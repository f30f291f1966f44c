package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The coroutine context of a screen's scope (a job plus a dispatcher).
 */
class ScopeContext(val context: CoroutineContext) : CoroutineContext by context
