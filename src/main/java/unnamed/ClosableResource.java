package unnamed;

/**
 * A resource closed when the job that uses it completes.
 */
public interface ClosableResource {
    void close();
}
