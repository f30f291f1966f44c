package unnamed;

/**
 * The protobuf runtime's shared instance.
 */
public final class ProtoRuntime {
    public static final ProtoRuntime INSTANCE = new ProtoRuntime();
}
