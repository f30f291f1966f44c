/*
 * Holds two mutable lists, created empty for each instance, with no behavior.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestQueue {
    public final ArrayList pendingRequests = new ArrayList<>();
    public final ArrayList completedRequests = new ArrayList<>();

    public RequestQueue() {
    }
}
