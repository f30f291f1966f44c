package unnamed;

/**
 * Told when a task succeeds, with its result.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
