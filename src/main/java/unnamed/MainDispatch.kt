/*
 * Shares the main-thread coroutine dispatcher as one static field.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The main-thread dispatcher.
 */
object MainDispatch {
    @JvmField
    val instance: CoroutineContext = Dispatchers.Main
}
