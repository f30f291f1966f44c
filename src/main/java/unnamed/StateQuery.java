package unnamed;

/**
 * What a TimedState is matched against.
 */
public interface StateQuery {
}
