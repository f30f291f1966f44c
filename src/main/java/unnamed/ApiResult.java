package unnamed;

/**
 * The outcome of an API call; NetworkError is the one that failed with an exception.
 */
public interface ApiResult {
}
