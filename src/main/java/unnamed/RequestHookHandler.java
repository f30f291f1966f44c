package unnamed;

/**
 * A client plugin's request handler; kind picks which plugin's body it is.
 * It holds its captures only: no client runs it here.
 */
public final class RequestHookHandler {
    public final int kind;
    public final Object continuation;

    public RequestHookHandler(int kind, Object continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }
}
