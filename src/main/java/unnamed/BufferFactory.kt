package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Builds a channel of one-off screen events with the given buffer size.
 */
object BufferFactory {
    @JvmStatic
    fun create(capacity: Int): Channel<Any> = Channel(capacity)
}
