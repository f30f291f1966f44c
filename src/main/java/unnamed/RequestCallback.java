package unnamed;

/**
 * The callback a RequestEntry holds for its request.
 */
public interface RequestCallback {
}
