package unnamed;

import java.util.List;

/**
 * Hands a request or receive error to each handler; kind picks request or receive errors.
 * It holds its captures only: no client runs it here.
 */
public final class ErrorHandlerStep {
    public final List handlers;
    public final Object continuation;
    public final int kind;

    public ErrorHandlerStep(List handlers, Object continuation, int kind) {
        this.handlers = handlers;
        this.continuation = continuation;
        this.kind = kind;
    }
}
