/*
 * Value holding broadcast, presence and postgres-change settings plus a private flag, marked for
 * serialization. The constructor taking a presence mask serves decoding, and the three-argument
 * one serves direct creation. Equality covers all four fields.
 */
package unnamed;

import java.util.List;

@SerializableType
public final class RealtimeJoinConfig {
    public final BroadcastConfig broadcast;
    public final PresenceConfig presence;
    public final List postgresChanges;
    public final boolean isPrivate;
    /**
     * Per-field serializers in declaration order. Only the third field, the list, has one, which
     * decodes its elements with PostgresChangeSerializer.
     */
    public static final FieldSerializer[] childSerializers = {null, null, new ListDecoder(PostgresChangeSerializer.INSTANCE, 0), null};
    public static final RealtimeJoinConfigCompanion Companion = new RealtimeJoinConfigCompanion(null);

    public RealtimeJoinConfig(int i, BroadcastConfig broadcast, PresenceConfig presence, List postgresChanges, boolean isPrivate) {
        // The low four bits tell which fields were present; all four are required.
        if (15 != (i & 15)) {
            MissingFields.report(i, 15, RealtimeJoinConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.broadcast = broadcast;
        this.presence = presence;
        this.postgresChanges = postgresChanges;
        this.isPrivate = isPrivate;
    }

    public RealtimeJoinConfig(BroadcastConfig broadcast, PresenceConfig presence, List postgresChanges) {
        this.broadcast = broadcast;
        this.presence = presence;
        this.postgresChanges = postgresChanges;
        // Direct creation sets isPrivate to false.
        this.isPrivate = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealtimeJoinConfig)) {
            return false;
        }
        RealtimeJoinConfig realtimeJoinConfig = (RealtimeJoinConfig) obj;
        if (ObjectChecks.areEqual(this.broadcast, realtimeJoinConfig.broadcast) && ObjectChecks.areEqual(this.presence, realtimeJoinConfig.presence) && ObjectChecks.areEqual(this.postgresChanges, realtimeJoinConfig.postgresChanges) && this.isPrivate == realtimeJoinConfig.isPrivate) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines values with factor 31: first broadcast's hash, then presence's id rather than
        // its whole hash, then the list. It then adds 1231 for true or 1237 for false, the same
        // values Boolean.hashCode uses.
        int iHashCode = this.broadcast.hashCode() * 31;
        PresenceConfig presenceConfig = this.presence;
        return HashMixer.hashList(ObjectFormat.hashField(iHashCode, presenceConfig.id, 31), 31, this.postgresChanges) + (this.isPrivate ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RealtimeJoinConfig(broadcast=");
        sb.append(this.broadcast);
        sb.append(", presence=");
        sb.append(this.presence);
        sb.append(", postgresChanges=");
        sb.append(this.postgresChanges);
        sb.append(", isPrivate=");
        return ObjectFormat.finishWith(sb, this.isPrivate, ')');
    }
}
