package unnamed;

/**
 * An action run when a job completes.
 */
public interface OnCompleteAction {
    void invoke();
}
