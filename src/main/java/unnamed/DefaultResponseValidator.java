package unnamed;

/**
 * The response validator a client adds by default; kind picks its body.
 * It holds its captures only: no client runs it here.
 */
public final class DefaultResponseValidator {
    public final int kind;
    public final Object continuation;

    public DefaultResponseValidator(int kind, Object continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }
}
