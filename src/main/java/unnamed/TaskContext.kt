package unnamed

/**
 * The context a screen's coroutines run in.
 */
typealias TaskContext = kotlin.coroutines.CoroutineContext
