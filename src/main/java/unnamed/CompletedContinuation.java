/*
 * Provides two shared continuations that differ by kind. COMPLETED (kind 0) throws
 * IllegalStateException from getContext and resumeWith, and its toString returns the same message,
 * so any later use of it fails at once. EMPTY (kind 1) reports the empty coroutine context and
 * ignores any value passed to resumeWith.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation COMPLETED;
    public static final CompletedContinuation EMPTY;

    public final int kind;

    static {
        COMPLETED = new CompletedContinuation(0);
        EMPTY = new CompletedContinuation(1);
    }

    public CompletedContinuation(final int kind) {
        super();
        this.kind=kind;
    }

    private final void handleResult(final Object o) {
    }

    private final void handleException(final Object o) {
    }

    @Override
    public final CoroutineContext getContext() {
        // Any kind other than 0 behaves like 1 and returns the empty context.
        switch(this.kind) {
            case 0: {
                throw new IllegalStateException("This continuation is already complete");
            }
            case 1: {
                return EmptyCoroutineContext.INSTANCE;
            }
            default: {
                return EmptyCoroutineContext.INSTANCE;
            }
        }
    }

    @Override
    public final void resumeWith(final Object o) {
        switch(this.kind) {
            case 0: {
                throw new IllegalStateException("This continuation is already complete");
            }
            default: {
            }
        }
    }

    @Override
    public String toString() {
        switch(this.kind) {
            case 0: {
                return "This continuation is already complete";
            }
            // Non-zero kinds fall back to Object's default string.
            default: {
                return super.toString();
            }
        }
    }
}
