package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The dispatcher of a screen's scope: the main thread's.
 */
object ContextSource {
    @JvmField
    val value: MainCoroutineDispatcher = Dispatchers.Main
}
