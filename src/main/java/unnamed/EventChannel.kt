package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off events for a screen: sent from any thread without suspending, each collected once from
 * flow by the screen.
 */
class EventChannel {
    private val channel = Channel<Any>(Channel.UNLIMITED)

    val flow: Flow<Any> = channel.receiveAsFlow()

    fun send(event: Any) {
        channel.trySend(event)
    }

    fun emit(event: Any) {
        channel.trySend(event)
    }
}
