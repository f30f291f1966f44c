package unnamed;

/**
 * Asks its sources in order for protobuf message information.
 */
public final class CompositeInfoFactory implements InfoFactory {
    public final int kind;
    public InfoFactory[] sources;

    public CompositeInfoFactory() {
        this(0, null);
    }

    public CompositeInfoFactory(int kind, InfoFactory[] sources) {
        this.kind = kind;
        this.sources = sources;
    }
}
