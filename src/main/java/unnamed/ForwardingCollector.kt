/*
 * Runs the stored suspending action with the given scope as its receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ForwardingCollector(
    private val action: suspend CoroutineScope.() -> Unit
) {

    suspend fun collect(value: CoroutineScope) {
        value.action()
    }
}
