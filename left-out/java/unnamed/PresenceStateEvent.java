/*
 * Singleton resolver for realtime messages whose event is exactly "presence_state"; it decodes the
 * payload into a map from string keys to presence info and hands that map to the channel's
 * syncPresence.
 */
package unnamed;

import java.util.Map;

public final class PresenceStateEvent implements Resolver {
    public static final PresenceStateEvent INSTANCE;

    static {
        INSTANCE = new PresenceStateEvent();
    }

    @Override
    public final Object resolve(final RequestRepository requestRepository, final RealtimeMessage message, final Continuation continuation) {
        final JsonPayload payload = message.payload;
        // An empty payload skips decoding and passes the shared empty map instead.
        Object decoded = EmptyMapHolder.INSTANCE;
        if (!payload.content.isEmpty()) {
            final JsonCodec codec = JsonCodecs.DEFAULT;
            codec.getClass();
            decoded = codec.decodeFromJsonElement(new MapDeserializer(StringSerializer.INSTANCE, PresenceInfo.Companion.serializer(), 1), payload);
        }
        final Map map = (Map) decoded;
        requestRepository.channel.syncPresence(map);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isValid(final RealtimeMessage message) {
        return ObjectUtils.areEqual(message.event, "presence_state");
    }

    /**
     * Every instance compares equal and all share one constant hash, matching the single shared
     * INSTANCE.
     */
    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof PresenceStateEvent;
    }

    @Override
    public final int hashCode() {
        return -54312657;
    }

    @Override
    public final String toString() {
        return "RPresenceStateEvent";
    }
}
