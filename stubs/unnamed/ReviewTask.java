/*
 * Stand-in for Play Services' Task (not served): completes once, with a result or an exception,
 * and tells each listener on its executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ReviewTask {
    /** Told when the task completes. */
    public interface OnComplete {
        void onComplete(ReviewTask task);
    }

    private final List<Object[]> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns null while the task is still pending or after it has failed, unlike Play Services'
     * Task, whose getResult throws IllegalStateException before completion and
     * RuntimeExecutionException once the task has failed.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public ReviewTask addOnCompleteListener(OnComplete listener) {
        return addOnCompleteListener(MainExecutors.MAIN_THREAD, listener);
    }

    public ReviewTask addOnCompleteListener(Executor executor, OnComplete listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(new Object[] {executor, listener});
                return this;
            }
        }
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    /** Completes the task; false when it was already complete. */
    boolean complete(Object result, Exception exception) {
        List<Object[]> toTell;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : toTell) {
            OnComplete listener = (OnComplete) entry[1];
            ((Executor) entry[0]).execute(() -> listener.onComplete(this));
        }
        return true;
    }
}
