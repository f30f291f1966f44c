package unnamed;

/**
 * A shared protobuf message-information source.
 */
public final class SharedFactory implements InfoFactory {
    public final int kind;

    public SharedFactory(int kind) {
        this.kind = kind;
    }
}
