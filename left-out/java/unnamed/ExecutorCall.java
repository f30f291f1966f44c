/*
 * HttpCall wrapper that forwards cancel, request and isExecuted to its delegate, and routes
 * enqueue callbacks through a CallbackForwarder tied to this call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCall implements HttpCall {
    public final Executor executor;
    public final HttpCall delegate;

    public ExecutorCall(Executor executor, HttpCall delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final HttpCall cloneCall() {
        // The copy reuses the same executor but wraps a clone of the delegate, not the delegate
        // itself.
        return new ExecutorCall(this.executor, this.delegate.cloneCall());
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Object clone() {
        return cloneCall();
    }

    @Override
    public final void enqueue(HttpCallback callback) {
        CallbackForwarder forwarder = new CallbackForwarder();
        // The forwarder is given this wrapper and the caller's callback before the delegate ever
        // sees it.
        forwarder.call = this;
        forwarder.callback = callback;
        this.delegate.enqueue(forwarder);
    }

    @Override
    public final HttpRequest request() {
        return this.delegate.request();
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }
}
