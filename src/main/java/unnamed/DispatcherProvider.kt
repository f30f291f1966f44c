package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers that the app's classes run on.
 */
class DispatcherProvider {
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val default: CoroutineDispatcher get() = Dispatchers.Default

    companion object {
        /** The player service's dispatcher (the player is driven from the main thread). */
        @JvmField
        val dispatcher: CoroutineDispatcher = Dispatchers.Main
    }
}
