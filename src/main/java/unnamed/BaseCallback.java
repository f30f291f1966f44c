package unnamed;

/**
 * A callback for tasks; TaskCallback names it for its users.
 */
public interface BaseCallback {
}
