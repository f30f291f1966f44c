package unnamed;

/**
 * A client plugin's response handler; kind picks which plugin's body it is.
 * It holds its captures only: no client runs it here.
 */
public final class ResponseHookHandler {
    public final int kind;
    public final Object continuation;

    public ResponseHookHandler(int kind, Object continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }
}
