package unnamed;

import androidx.work.WorkRequest;

/**
 * Runs a work request together with a state value and returns its result.
 */
public interface Invoker {
    Object invokeWithState(WorkRequest request, Object state);
}
