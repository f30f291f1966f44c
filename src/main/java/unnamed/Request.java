package unnamed;

/**
 * A request answered by a Handler; it has no members of its own.
 */
public interface Request {
}
