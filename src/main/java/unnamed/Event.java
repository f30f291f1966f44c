package unnamed;

/**
 * An event passed on by dispatchers and producers; it has no members.
 */
public interface Event {
}
