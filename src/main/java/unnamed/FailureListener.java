package unnamed;

/**
 * Told when a task fails, with the failure.
 */
public interface FailureListener {
    void onFailure(Exception e);
}
