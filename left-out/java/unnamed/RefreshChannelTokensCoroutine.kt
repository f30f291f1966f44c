/*
 * Sends the current auth token to every channel whose status is SUBSCRIBED. Each channel gets an
 * access_token message carrying the token. The ref comes from the counter shared on that channel's
 * realtime connection, and the message goes out through that connection.
 */
package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

suspend fun RealtimeConnection.refreshChannelTokensCoroutine() {
        // The filter takes a snapshot, so channels subscribing during the loop are not updated.
        val activeChannels = subscriptions.values.filter { channel -> channel.status.value == ChannelStatus.SUBSCRIBED }

        for (channel in activeChannels) {
            // The token is read again for each channel, and the cast throws if it is null or not a
            // String.
            val token = authToken.value as String

            val logger = RealtimeLogging.logger
            // Debug level (1) against the configured minimum level (2).
            if (1.compareTo(2) >= 0) {
                logger.log(1, null, "Updating auth token for channel ${channel.topic}")
            }

            val refReq = channel.realtime
            val topic = channel.topic
            val authPayload = JsonObject(mapOf("access_token" to JsonPrimitive(token)))
            // The counter is incremented before it is read, so each message gets a new ref: a
            // counter at 5 gives this message ref "6".
            channel.realtime.refCounter.value += 1
            val channelRef = channel.realtime.refCounter.value.toString()

            val messageRequest = ChannelMessage(
                topic = topic,
                event = "access_token",
                payload = authPayload,
                ref = channelRef
            )

            refReq.send(messageRequest)
        }
    }
