package unnamed;

/**
 * The shared registry of protobuf message schemas.
 */
public final class ProtoSchemaRegistry {
    public static final ProtoSchemaRegistry INSTANCE = new ProtoSchemaRegistry();
}
