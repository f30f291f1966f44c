package unnamed;

/**
 * Immutable pairing of a request key with its callback and priority.
 */
public final class RequestEntry {
   public final Key request;
   public final RequestCallback callback;
   public final int priority;

   public RequestEntry(Key request, RequestCallback callback, int priority) {
      this.request = request;
      this.callback = callback;
      this.priority = priority;
   }
}
