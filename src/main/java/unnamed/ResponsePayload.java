package unnamed;

/**
 * The body of a response, as ContentRange keeps it.
 */
public interface ResponsePayload {
}
