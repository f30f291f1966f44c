package unnamed;

// Returns one of two shared instances, chosen by kind.
public final class SelectingProvider implements Provider {
    public final int kind;

    public SelectingProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 gives DefaultInstance. Any other value, including negatives, gives
        // FallbackInstance.
        switch(this.kind) {
        case 0:
            return DefaultInstance.INSTANCE;
        default:
            return FallbackInstance.INSTANCE;
        }
    }
}
