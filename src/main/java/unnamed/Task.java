package unnamed;

/**
 * A task that can be failed with a cause until it is done.
 */
public interface Task {
    boolean isDone();

    void fail(Throwable cause);
}
