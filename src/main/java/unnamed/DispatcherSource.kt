package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers' entry point as the screens read it: the main dispatcher.
 */
object DispatcherSource {
    @JvmField
    val value: CoroutineDispatcher = Dispatchers.Main
}
